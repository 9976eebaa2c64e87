package data;

/**
 * Spectrum of one channel: the five band powers and the power curve over frequency.
 */
public class DrawSpectrumData {

    /**
     * Band powers in the order delta, theta, alfa, beta, gamma.
     */
    private double[] powerdtabg;
    private double[] frekvence;
    private double[] power;

    public DrawSpectrumData(double[] powerdtabg, double[] frekvence, double[] power) {
        this.powerdtabg = powerdtabg;
        this.frekvence = frekvence;
        this.power = power;
    }

    public double[] getPowerdtabg() {
        return powerdtabg;
    }

    public double[] getFrekvence() {
        return frekvence;
    }

    public double[] getPower() {
        return power;
    }
}
