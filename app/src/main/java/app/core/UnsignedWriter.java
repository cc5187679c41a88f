package app.core;

import kotlinx.serialization.json.internal.Composer;
import kotlinx.serialization.json.internal.InternalJsonWriter;

public final class UnsignedWriter extends Composer {
    public final boolean upperCase;

    public UnsignedWriter(final InternalJsonWriter sink, final boolean b) {
        super(sink);
        this.upperCase = b;
    }

    @Override
    public final void print(final byte b) {
        final boolean upperCase = this.upperCase;
        // Masking with 0xFF prints the byte as 0 to 255, so (byte) -1 is written as "255".
        final String value = String.valueOf(b & 0xFF);
        // upperCase picks printQuoted over print. Decimal digits have no letter case, so only the target method
        // differs.
        if (upperCase) {
            this.printQuoted(value);
        } else {
            this.print(value);
        }
    }

    @Override
    public final void print(final int i) {
        final boolean upperCase = this.upperCase;
        // Printed as unsigned, so -1 is written as "4294967295".
        final String unsignedString = Integer.toUnsignedString(i);
        if (upperCase) {
            this.printQuoted(unsignedString);
        } else {
            this.print(unsignedString);
        }
    }

    @Override
    public final void print(final long l) {
        final boolean upperCase = this.upperCase;
        // Long.toUnsignedString makes -1L print as "18446744073709551615".
        final String unsignedString = Long.toUnsignedString(l);
        if (upperCase) {
            this.printQuoted(unsignedString);
        } else {
            this.print(unsignedString);
        }
    }

    @Override
    public final void print(final short n) {
        final boolean upperCase = this.upperCase;
        // Masking with 0xFFFF gives 0 to 65535, so (short) -1 becomes "65535".
        final String value = String.valueOf(n & 0xFFFF);
        if (upperCase) {
            this.printQuoted(value);
        } else {
            this.print(value);
        }
    }
}
