/*
 * Multiplies and inverts elements through exp and log tables built once, adding or negating
 * logarithms modulo size - 1.
 */
package coding;

import algebra.Polynomial;

/** GF(size), size a power of two, built from a primitive polynomial; addition is XOR. */
public class GaloisField {
    public final int[] expTable;
    public final int[] logTable;
    public final int size;
    /** b: the syndromes are the received word at alpha^b .. alpha^(b + twoS - 1). */
    public final int generatorBase;
    public final Polynomial zero;
    public final Polynomial one;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            // primitive includes the x^m term, so XOR brings x back below size.
            if (x >= size) {
                x ^= primitive;
            }
        }
        // Stops before size - 1 because, for a primitive polynomial, expTable[size - 1] wraps back
        // to 1; logTable[0] is never set, which is why multiply and inverse handle 0 first.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new Polynomial(this, new int[]{0});
        one = new Polynomial(this, new int[]{1});
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Example with primitive 0x13 and size 16: the logs of 3 and 5 are 4 and 8, so 3 * 5 =
        // expTable[12] = 15.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // In the same field, inverse(3) = expTable[15 - 4] = 14, and 3 * 14 = 1.
        return expTable[size - 1 - logTable[a]];
    }
}
