package MelnoVio;

/**
 * Sine and cosine of each whole degree 0..359, times 10000.
 */
public class TrigonometricFunctions {

    public static int[] SIN = new int[360];
    public static int[] COS = new int[360];

    static {
        for (int i = 0; i < 360; i++) {
            // The cast truncates toward zero, so sin 30° is stored as 4999, not 5000.
            SIN[i] = (int) (Math.sin(Math.toRadians(i)) * 10000);
            COS[i] = (int) (Math.cos(Math.toRadians(i)) * 10000);
        }
    }
}
