package data;

/**
 * Settings of the spectrum analysis: edges of the frequency bands and which channels are used.
 */
public class SpectrumSetting {

    /**
     * Six ascending band edges: delta, theta, alfa, beta and gamma lie between neighbours.
     */
    public float[] setBands;
    /**
     * One flag per channel, true when the channel's spectrum is shown.
     */
    private boolean[] sondsUseSpectrum;

    public SpectrumSetting(float[] setBands, boolean[] sondsUseSpectrum) {
        this.setBands = setBands;
        this.sondsUseSpectrum = sondsUseSpectrum;
    }

    public boolean[] getSondsUseSpectrum() {
        return sondsUseSpectrum;
    }

    /**
     * @return Number of used channels.
     */
    public int getCountOfTruesondsSpectrum() {
        int count = 0;
        for (boolean used : sondsUseSpectrum) {
            if (used) {
                count++;
            }
        }
        return count;
    }
}
