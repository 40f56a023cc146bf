package uk.co.zentevio.PCLQube;

/**
 * Modbus-lite codec for the inflator link: builds the request frames the app writes to the PCL
 * characteristic and parses the reply frames the inflator notifies.
 *
 * One frame layout serves both ways:
 * <pre>
 * byte 0      0x3A start
 * byte 1      packet number (0 target pressure, 1 current pressure, 2 inflator state,
 *             3 inflate coil status, 4 custom), echoed by the reply
 * byte 2      function: 0x03 read register, 0x06 write register, 0x05 write coil (button),
 *             0x41 MCP23008 command; echoed by the reply
 * byte 3      register or coil: 0x00 target pressure, 0x01 current pressure, 0x02 inflator state,
 *             0x03 nitro command, coil 0x10 inflate button, coil 0x11 cycle button (0 for the
 *             MCP23008 command, whose words are type, bits and argument); echoed
 * byte 4      station address, always 1
 * byte 5      data length n
 * bytes 6..   data, 16-bit words high byte first (coil: 1 down, 0 up)
 * last byte   LRC: the two's complement of the sum of all bytes before it, so a frame sums to 0
 * </pre>
 * A request to read carries no data (7 bytes). A reply carries one word (9 bytes): the quantity its
 * packet number names, read after the request was carried out (pressures in psi x 68.948).
 * parseRawData drops a frame whose layout, station or LRC is wrong: its packet number reads -1.
 */
public class MbLite {

    private static final int START = 0x3A;
    private static final int STATION = 1;
    private static final int HEADER = 6;

    private static final int FN_READ = 0x03;
    private static final int FN_WRITE_COIL = 0x05;
    private static final int FN_WRITE = 0x06;
    private static final int FN_MCP23008 = 0x41;

    private static final int REG_TARGET_PRESSURE = 0x00;
    private static final int REG_CURRENT_PRESSURE = 0x01;
    private static final int REG_INFLATOR_STATE = 0x02;
    private static final int REG_NITRO_COMMAND = 0x03;
    private static final int COIL_INFLATE = 0x10;
    private static final int COIL_CYCLE = 0x11;

    private static final int CUSTOM_PACKET = 4;

    private int mPacketNum = -1;
    private int mValue = 0;

    public byte[] buildRawTargetPressureFrameRead(int pkt) {
        return frame(pkt, FN_READ, REG_TARGET_PRESSURE);
    }

    public byte[] buildRawCurrentPressueFrameRead(int pkt) {
        return frame(pkt, FN_READ, REG_CURRENT_PRESSURE);
    }

    public byte[] buildRawInflatorStateFrameRead(int pkt) {
        return frame(pkt, FN_READ, REG_INFLATOR_STATE);
    }

    public byte[] buildRawTargetPressureFrameWrite(int pkt, int value) {
        return frame(pkt, FN_WRITE, REG_TARGET_PRESSURE, value);
    }

    public byte[] buildRawNitroCommandFrameWrite(int pkt, int command) {
        return frame(pkt, FN_WRITE, REG_NITRO_COMMAND, command);
    }

    public byte[] buildRawInflateDownFrame(int pkt) {
        return frame(pkt, FN_WRITE_COIL, COIL_INFLATE, 1);
    }

    public byte[] buildRawInflateUpFrame(int pkt) {
        return frame(pkt, FN_WRITE_COIL, COIL_INFLATE, 0);
    }

    public byte[] buildRawCycleDownFrame(int pkt) {
        return frame(pkt, FN_WRITE_COIL, COIL_CYCLE, 1);
    }

    public byte[] buildRawCycleUpFrame(int pkt) {
        return frame(pkt, FN_WRITE_COIL, COIL_CYCLE, 0);
    }

    /**
     * An I2C command for the MCP23008 port expander: the command type, the output bits and one
     * further argument, each one word.
     */
    public byte[] buildRawMcp23008Command(int type, int bits, int argument) {
        return frame(CUSTOM_PACKET, FN_MCP23008, 0, type, bits, argument);
    }

    private byte[] frame(int pkt, int function, int register, int... words) {
        byte[] f = new byte[HEADER + 2 * words.length + 1];
        f[0] = (byte) START;
        f[1] = (byte) pkt;
        f[2] = (byte) function;
        f[3] = (byte) register;
        f[4] = (byte) STATION;
        f[5] = (byte) (2 * words.length);
        for (int i = 0; i < words.length; i++) {
            f[HEADER + 2 * i] = (byte) (words[i] >> 8);
            f[HEADER + 2 * i + 1] = (byte) words[i];
        }
        f[f.length - 1] = (byte) -sum(f, f.length - 1);
        return f;
    }

    private static int sum(byte[] f, int len) {
        int s = 0;
        for (int i = 0; i < len; i++) {
            s += f[i];
        }
        return s & 0xFF;
    }

    public void parseRawData(byte[] raw) {
        mPacketNum = -1;
        mValue = 0;
        if (raw == null || raw.length < HEADER + 3 || (raw[0] & 0xFF) != START
                || raw[4] != STATION || raw.length != HEADER + (raw[5] & 0xFF) + 1
                || sum(raw, raw.length) != 0) {
            return;
        }
        mValue = ((raw[HEADER] & 0xFF) << 8) | (raw[HEADER + 1] & 0xFF);
        mPacketNum = raw[1] & 0xFF;
    }

    public int getPacketNum() {
        return mPacketNum;
    }

    /** In raw units of psi x 68.948 (mbar). */
    public int getPressure() {
        return mValue;
    }

    public int getInflatorState() {
        return mValue;
    }

    public int getInflateStatus() {
        return mValue;
    }
}
