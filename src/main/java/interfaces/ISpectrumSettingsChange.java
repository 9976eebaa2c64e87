package interfaces;

import data.SpectrumSetting;

/**
 * Implemented by components which have to follow changes of the spectrum settings.
 */
public interface ISpectrumSettingsChange {

    /**
     * @param settings New spectrum settings, or null when none are set.
     */
    void setSpectrumSettings(SpectrumSetting settings);
}
