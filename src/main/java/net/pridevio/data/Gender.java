/*
 * Maps gender constants to fixed numeric codes (MALE 1, FEMALE 2, UNKNOWN 255, UNSPECIFIED 0) and
 * back.
 */
package net.pridevio.data;

public enum Gender {
    MALE {
        @Override
        public int getCode() {
            return 1;
        }
    },
    FEMALE {
        @Override
        public int getCode() {
            return 2;
        }
    },
    UNKNOWN {
        @Override
        public int getCode() {
            return 255;
        }
    },
    UNSPECIFIED {
        @Override
        public int getCode() {
            return 0;
        }
    } ;


    public abstract int getCode();

    // Falls back to UNKNOWN when no constant has the given code
    public static Gender fromCode(int value) {
        for (Gender g : values()) {
            if (g.getCode() == value) {
                return g;
            }
        }
        return UNKNOWN;
    }
}
