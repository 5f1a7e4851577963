// Stands in for MagicIndicator's ArgbEvaluatorHolder (replacement written for this project): colour between two ARGB values.
package net.lucode.hackware.magicindicator.buildins;

public class ArgbEvaluatorHolder {
    public static int eval(float fraction, int startValue, int endValue) {
        int c = 0;
        for (int s = 0; s < 32; s += 8) {
            int a = (startValue >>> s) & 0xff, b = (endValue >>> s) & 0xff;
            c |= ((int) (a + (b - a) * fraction) & 0xff) << s;
        }
        return c;
    }
}
