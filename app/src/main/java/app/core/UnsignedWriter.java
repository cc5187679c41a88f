package app.core;

import A2.h_2;
import A2.m_2;

public final class UnsignedWriter extends h_2 {
    public final boolean upperCase;

    public UnsignedWriter(final m_2 sink, final boolean b) {
        super(sink, 2);
        this.upperCase = b;
    }

    @Override
    public final void f(final byte b) {
        final boolean upperCase = this.upperCase;
        // Masking with 0xFF prints the byte as 0 to 255, so (byte) -1 is written as "255".
        final String value = String.valueOf(b & 0xFF);
        // upperCase picks l over j. Decimal digits have no letter case, so only the target method
        // differs.
        if (upperCase) {
            this.l(value);
        } else {
            this.j(value);
        }
    }

    @Override
    public final void h(final int i) {
        final boolean upperCase = this.upperCase;
        // Printed as unsigned, so -1 is written as "4294967295".
        final String unsignedString = Integer.toUnsignedString(i);
        if (upperCase) {
            this.l(unsignedString);
        } else {
            this.j(unsignedString);
        }
    }

    @Override
    public final void i(final long l) {
        final boolean upperCase = this.upperCase;
        // Long.toUnsignedString makes -1L print as "18446744073709551615".
        final String unsignedString = Long.toUnsignedString(l);
        if (upperCase) {
            this.l(unsignedString);
        } else {
            this.j(unsignedString);
        }
    }

    @Override
    public final void k(final short n) {
        final boolean upperCase = this.upperCase;
        // Masking with 0xFFFF gives 0 to 65535, so (short) -1 becomes "65535".
        final String value = String.valueOf(n & 0xFFFF);
        if (upperCase) {
            this.l(value);
        } else {
            this.j(value);
        }
    }
}
