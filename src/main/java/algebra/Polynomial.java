/*
 * Polynomial arithmetic over a GaloisField. The constructor normalises the coefficient array, and
 * evaluation, addition and scalar multiplication all go through the field's multiply and XOR.
 * Results are new Polynomial objects, except where an operand can be returned as it is.
 */
package algebra;

import coding.GaloisField;

import java.util.Arrays;

/** A polynomial over a GaloisField, coefficients highest power first, without leading zeros. */
public class Polynomial {
    public final GaloisField field;
    public final int[] coefficients;

    public Polynomial(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        // Skips leading zeros but always keeps the last entry, so {0, 0, 3, 1} becomes {3, 1}
        // (degree 1) and {0, 0} becomes {0}, the zero polynomial.
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        // A copy, so later changes to the caller's array do not reach this polynomial.
        this.coefficients = Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    public int degree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        return coefficients[0] == 0;
    }

    /** The coefficient of x^degree. */
    public int getCoefficient(int degree) {
        // Indexes from the end: with {3, 1}, degree 0 reads 1 and degree 1 reads 3; a degree above
        // degree() gives a negative index and throws.
        return coefficients[coefficients.length - 1 - degree];
    }

    /** Horner's rule; a = 0 leaves the constant term. */
    public int evaluateAt(int a) {
        int result = 0;
        for (int c : coefficients) {
            result = field.multiply(a, result) ^ c;
        }
        return result;
    }

    public Polynomial addOrSubtract(Polynomial other) {
        // Fields are compared by identity, so two GaloisField objects built with the same
        // arguments still count as different.
        if (field != other.field) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] small = coefficients;
        int[] large = other.coefficients;
        if (small.length > large.length) {
            small = other.coefficients;
            large = coefficients;
        }
        int[] sum = large.clone();
        // Aligns the shorter array with the low-order end: {1, 2, 3} plus {4, 5} XORs into {1,
        // 2^4, 3^5} = {1, 6, 6}.
        int offset = large.length - small.length;
        for (int i = 0; i < small.length; i++) {
            sum[offset + i] ^= small[i];
        }
        return new Polynomial(field, sum);
    }

    public Polynomial multiply(int scalar) {
        if (scalar == 0) {
            return field.zero;
        }
        if (scalar == 1) {
            return this;
        }
        int[] product = new int[coefficients.length];
        for (int i = 0; i < product.length; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new Polynomial(field, product);
    }

    @Override
    public String toString() {
        return Arrays.toString(coefficients);
    }
}
