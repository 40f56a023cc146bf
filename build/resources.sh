#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).
# Unpacks the androidx AARs that maven-dependency-plugin copied into target/aar/{main,test}, puts
# their classes on the class path (target/classes, or target/test-classes for test-only AARs),
# compiles the app's resources together with the libraries' with Debian's aapt, writes the
# libraries' R classes to target/gen and the test_config.properties that Robolectric reads.
# The app's own R.java is hand-kept in src/main/java: aapt's copy is only compared with it.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
rm -rf "$T/aar/unpacked" "$T/gen" "$T/aapt"
mkdir -p "$T/aar/unpacked" "$T/gen" "$T/aapt" "$T/classes" "$T/test-classes/com/android/tools"

res_args=() packages=()
for aar in "$T"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/unpacked/$name"
  unzip -qo "$aar" -d "$dir"
  dest="$T/classes"; [ -f "$T/aar/main/$name.aar" ] || dest="$T/test-classes"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*' 2>&1 | grep -v 'excluded filename not matched' || true
  done
  if [ -d "$dir/res" ] && [ -f "$T/aar/main/$name.aar" ]; then
    # aapt v1 does not read some aapt2-era syntax.
    find "$dir/res" -path '*/values*/*.xml' -exec perl -pi -e \
      's{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
       s{(<attr\b[^>]*>)}{my $t = $1; $t =~ s/\s+format="[^"]*"// if $t =~ /name="android:/; $t}ge' {} +
    res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  fi
done

# androidx.core uses android:attr/lStar (API 31), which the API 29 framework-res.apk lacks.
mkdir -p "$T/aapt/lstar/res/values"
cat > "$T/aapt/lstar/AndroidManifest.xml" <<'EOF'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
EOF
cat > "$T/aapt/lstar/res/values/attrs.xml" <<'EOF'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
aapt package -f -x -M "$T/aapt/lstar/AndroidManifest.xml" -S "$T/aapt/lstar/res" -F "$T/aapt/lstar.apk"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -I "$T/aapt/lstar.apk" -J "$T/gen" --extra-packages "$extra" \
  -F "$T/resources.apk" 2>&1 | grep -vE 'is beyond type entryCount|entry count inconsistent' || true
[ -f "$T/resources.apk" ] || { echo "aapt failed" >&2; exit 1; }

# The app's R stays the hand-kept one; every value aapt gave must match it.
mv "$T/gen/uk/co/zentevio/PCLQube/R.java" "$T/aapt/R.generated"
rmdir "$T/gen/uk/co/zentevio/PCLQube"
values() { awk '/static final class/ {c=$5} match($0, /int [A-Za-z0-9_]+=0x[0-9a-fA-F]+/) {print c "." substr($0, RSTART + 4, RLENGTH - 4)}' "$1"; }
mismatch=$(values "$T/aapt/R.generated" | awk -F= 'NR == FNR {kept[$1] = $2; next} ($1 in kept) && kept[$1] != $2' \
  <(values src/main/java/uk/co/zentevio/PCLQube/R.java) -)
if [ -n "$mismatch" ]; then
  echo "compiled resource ids differ from R.java:" $mismatch >&2; exit 1
fi

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=uk.co.zentevio.PCLQube
EOF
