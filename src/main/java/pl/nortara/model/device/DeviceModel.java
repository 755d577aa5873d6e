package pl.nortara.model.device;

/**
 * Device model: the "type" code of DeviceJSON and the name shown for it. Codes 300 and up are the
 * older radio family (300 + exta_free_type); the rest fit in one byte, as direct links carry the
 * model in bits 16-23 of the serial. E, Z_E, T and L models are variants built on a base model.
 */
public enum DeviceModel {
    // Declaration order is significant: bindIcons and assignNewElement switch on ordinal()
    // (12 SRP22, 13 RGT01, 14 SLN21, 16 SLN22, 25 SRM22, 26 GCK01, 27 ROT21, 30 LOT21, 31 RGT21,
    // 34 TEMPERATURE_SENSOR, 40-46 RCK21 RCM21 RCR21 RCT21 RCZ21 RCW21 TCK21, 101-106 P456_36
    // P456_8 P457_2 P457_4 P501 P520, 110 RDP21, 112 SLR22).
    NONE(0, ""), ROP21(1, "ROP-21"), ROP22(2, "ROP-22"), ROM22(5, "ROM-22"), ROM24(6, "ROM-24"),
    ROB21(9, "ROB-21"), ROG21(10, "ROG-21"), RPW21(11, "RPW-21"), RPW22(12, "RPW-22"), RPW23(13, "RPW-23"),
    RBW21(14, "RBW-21"), RBW22(15, "RBW-22"), SRP22(3, "SRP-22"), RGT01(18, "RGT-01"), SLN21(22, "SLN-21"),
    RBW23(16, "RBW-23"), SLN22(23, "SLN-22"), SLR21(20, "SLR-21"), SFP22(24, "SFP-22"), LOM21(25, "LOM-21"),
    RTN_21(26, "RTN-21"), DRS_985(27, "DRS-985"), ROP27(28, "ROP-27"), ROP21_E(29, "ROP-21E"), ROP21_Z_E(30, "ROP-21ZE"),
    SRM22(7, "SRM-22"), GCK01(19, "GCK-01"), ROT21(8, "ROT-21"), ROP23_E(31, "ROP-23E"), ROP22_Z_E(32, "ROP-22ZE"),
    LOT21(47, "LOT-21"), RGT21(17, "RGT-21"), SRP22_E(33, "SRP-22E"), SRP22_Z_E(34, "SRP-22ZE"), TEMPERATURE_SENSOR(68, "RNK-22"),
    RDP21_E(35, "RDP-21E"), RDP21_Z_E(36, "RDP-21ZE"), ROG_21_Z_E(37, "ROG-21ZE"), REP21_Z_E(38, "REP-21ZE"), TOP21(39, "TOP-21"),
    RCK21(62, "RCK-21"), RCM21(63, "RCM-21"), RCR21(64, "RCR-21"), RCT21(60, "RCT-21"), RCZ21(65, "RCZ-21"),
    RCW21(66, "RCW-21"), TCK21(74, "TCK-21"), TOP22(40, "TOP-22"), TOM24(41, "TOM-24"), TRP22(42, "TRP-22"),
    TRM22(43, "TRM-22"), TFP22(44, "TFP-22"), TDP21(45, "TDP-21"), TOB21(46, "TOB-21"), LLM21(48, "LLM-21"),
    LGT21(49, "LGT-21"), LPW21(50, "LPW-21"), LPW22(51, "LPW-22"), LPW23(52, "LPW-23"), LBW21(53, "LBW-21"),
    LBW22(54, "LBW-22"), LBW23(55, "LBW-23"), RCT22(61, "RCT-22"), MEM21(67, "MEM-21"), RNK24_TEMPERATURE_SENSOR(69, "RNK-24"),
    RCT22_E(70, "RCT-22E"), RCT22_Z_E(71, "RCT-22ZE"), MEM21_Z_E(72, "MEM-21ZE"), TEM21(73, "TEM-21"), TNK22_T(75, "TNK-22"),
    TNK24_T(76, "TNK-24"), RNK24_T_E(77, "RNK-24E"), P521_L(96, "P-521L"), P601(97, "P-601"), P606(98, "P-606"),
    P260(99, "P-260"), RNK22_T(100, "RNK-22"), RNK24_T(101, "RNK-24"), RNM24(102, "RNM-24"), RNP21(103, "RNP-21"),
    RNP22(104, "RNP-22"), T457_2(105, "T-457/2"), T457_4(106, "T-457/4"), TNK22(107, "TNK-22"), TNK24(108, "TNK-24"),
    TNP21(109, "TNP-21"), RNK24_E(110, "RNK-24E"), RNP21_E(111, "RNP-21E"), RNP21_Z_E(112, "RNP-21ZE"), RNP22_Z_E(113, "RNP-22ZE"),
    SCENE(250, "Scene"), LINKS(251, "Links"), PUSH(252, "Push"), THERMO_LOGICAL(253, "Thermo logical"), ROP01(301, "ROP-01"),
    ROP02(302, "ROP-02"), ROM01(303, "ROM-01"), ROM10(304, "ROM-10"), ROP05(305, "ROP-05"), ROP06(306, "ROP-06"),
    ROP07(307, "ROP-07"), P456_36(90, "P-456/36"), P456_8(91, "P-456/8"), P457_2(92, "P-457/2"), P457_4(93, "P-457/4"),
    P501(94, "P-501"), P520(95, "P-520"), RWG01(308, "RWG-01"), ROB01(309, "ROB-01"), SRP02(310, "SRP-02"),
    RDP21(4, "RDP-21"), SRP03(311, "SRP-03"), SLR22(21, "SLR-22"), RDP01(312, "RDP-01"), RDP02(313, "RDP-02"),
    RDP11(314, "RDP-11"), RWZ61(56, "RWZ-61"), RUI22_24(57, "RUI-22/24");

    private final int value;
    private final String deviceName;

    DeviceModel(int value, String deviceName) {
        this.value = value;
        this.deviceName = deviceName;
    }

    /**
     * An unknown code gives NONE, never null.
     */
    public static DeviceModel findModel(int value) {
        for (DeviceModel m : values()) {
            if (m.value == value) {
                return m;
            }
        }
        return NONE;
    }

    public int getValue() {
        return value;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Icon name used when an object has no image of its own.
     */
    public String getDeviceIcon() {
        return value >= 60 && value < 90 ? "sensor_1_0" : "1_0";
    }

    public boolean isExtaFree() {
        return value > 300;
    }

    public boolean isThermoDevice() {
        switch (this) {
            case RPW21: case RPW22: case RPW23: case RBW21: case RBW22: case RBW23: case RGT21:
            case LPW21: case LPW22: case LPW23: case LBW21: case LBW22: case LBW23: case LGT21:
            case THERMO_LOGICAL:
                return true;
            default:
                return false;
        }
    }

    /**
     * Models with no manual of their own: placeholders, logical variants and the temperature parts
     * of combined devices.
     */
    public boolean unlinkedManual() {
        switch (this) {
            case NONE: case SCENE: case THERMO_LOGICAL: case RNK22_T: case RNK24_T: case TNK22_T: case TNK24_T:
            case RNK24_T_E: case LOT21: case LLM21: case LGT21: case LPW21: case LPW22: case LPW23: case LBW21:
            case LBW22: case LBW23:
                return true;
            default:
                return false;
        }
    }
}
