package data;

/**
 * Spectra to draw: one entry per channel, used or not, then one entry for the summary chart.
 */
public class DrawSpectrumDTO {

    private DrawSpectrumData[] drawSpectrumData;

    public DrawSpectrumDTO(DrawSpectrumData[] drawSpectrumData) {
        this.drawSpectrumData = drawSpectrumData;
    }

    public DrawSpectrumData[] getDrawSpectrumData() {
        return drawSpectrumData;
    }
}
