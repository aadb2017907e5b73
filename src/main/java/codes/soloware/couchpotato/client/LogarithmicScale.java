package codes.soloware.couchpotato.client;

import android.util.Range;

/**
 * Facilitates conversion of linear to logarithmic scales and vice versa.
 */
public final class LogarithmicScale {

    /**
     * With the constructor's values, value = scale * 10^(exponent * x) maps the plain lower and
     * upper bounds onto the log lower and upper bounds.
     */
    private final double exponent;
    private final double scale;

    /**
     * Constructs a {@code LogarithmicScale} that maps the values
     * from the given linear range to the corresponding values of the given
     * logarithmic range.
     * @param plain Linear range of values.
     * @param log Range of logarithmic values.
     * @throws NullPointerException On any of the arguments being {@code null}.
     * @see #toLogScale(float) 
     */
    public LogarithmicScale (Range plain, Range log) {
        if (plain == null) {
            throw new NullPointerException ("The given linear range is null.");
        }
        if (log == null) {
            throw new NullPointerException ("The given logarithmic range is null.");
        }

        // All four bounds must be Float objects, or the casts throw ClassCastException. Log bounds
        // need the same sign and no zero, and the plain bounds must differ, or the result is
        // infinite or NaN. Example: plain 0..2 and log 1..100 give log10(100/1)/(2-0) = 1.
        exponent =
                Math.log10 (((Float) log.getUpper ()).doubleValue () / ((Float) log.getLower ()).doubleValue ()) /
                (((Float) plain.getUpper ()).doubleValue () - ((Float) plain.getLower ()).doubleValue ());
        // Fixes the upper end exactly: for the example above, 100 / 10^(2*1) = 1.
        scale = ((Float) log.getUpper ()).doubleValue () / Math.pow (10.0, ((Float) plain.getUpper ()).doubleValue () *exponent);
    }

    /**
     * Computes the logarithmic scale value of the given linear value.
     * @param linearValue Linear value, which must be in the linear
     * numeric range given during construction.
     * @return Corresponding logarithmic scale value mapped to the logarithmic
     * numeric range given during construction.
     * @see #LogarithmicScale (Range, Range)
     */
    public float toLogScale (float linearValue) {
        // The input is not clamped, so values outside the plain range extrapolate. Example: with
        // exponent 1 and scale 1, inputs 0, 1 and 2 give 1, 10 and 100.
        return (float) (scale * Math.pow (10.0, exponent * linearValue));
    }
}
