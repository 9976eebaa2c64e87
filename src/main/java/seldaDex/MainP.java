package seldaDex;

import data.DrawSpectrumDTO;
import data.DrawSpectrumData;
import data.SpectrumSetting;

import guiElements.Constants;

import interfaces.ISpectrumSettingsChange;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

/**
 * Panel for {@link GraphsP} component which is displayed only if selected 
 * spectrum settings. It is contain {@link GraphsP} component and do several 
 * actions. Primarily communicate with parents and call recalculate charts if 
 * any changed.
 */
public class MainP extends JPanel implements ISpectrumSettingsChange {

    private GraphsP graphsP;
    private SpectrumSetting spectrumSetting;
    private GridBagConstraints gbc;
    private GridBagLayout gbl;
    private NoSettingsP noSettingsP;
    /**
     * The component starts with only the no-settings message shown.
     */
    private State state = State.NO_SETTINGS;

    static public enum State {

        NO_SETTINGS, READY
    }

    public MainP() {
        initComponents();
    }

    private void initComponents() {
        gbl = new GridBagLayout();
        gbc = new GridBagConstraints();
        setLayout(gbl);
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.insets = Constants.DEFAULT_INSETS;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.fill = GridBagConstraints.BOTH;

        noSettingsP = new NoSettingsP();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbl.setConstraints(noSettingsP, gbc);
        add(noSettingsP);
    }

    private void setState(State state) {
        // Repeating the current state changes nothing, so an existing GraphsP survives a settings
        // update and is only rebuilt in place.
        if (this.state == state) {
            return;
        }
        this.state = state;

        if (state == State.READY) {
            remove(noSettingsP);
            // prepare graphs
            graphsP = new GraphsP(this);
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbl.setConstraints(graphsP, gbc);
            add(graphsP);
        } else if (state == State.NO_SETTINGS) {
            remove(graphsP);
            graphsP = null;
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbl.setConstraints(noSettingsP, gbc);
            add(noSettingsP);
        }
    }

    public GraphsP getGraphsP() {
        return graphsP;
    }

    public SpectrumSetting getSpectrumSetting() {
        return spectrumSetting;
    }

    /**
     * Set spectrum settings. Depending on these settings it graph is displayed,
     * or does not.
     * @param settings
     */
    @Override
    public void setSpectrumSettings(SpectrumSetting settings) {
        // Assigned before setState, because switching to READY builds a GraphsP that needs these
        // settings.
        spectrumSetting = settings;
        if (spectrumSetting == null) {
            setState(State.NO_SETTINGS);
        } else {
            setState(State.READY);
            // Runs on every non-null update, including when the state was already READY, so
            // channel graphs follow the new channel count.
            graphsP.prepareSpectrumCharts();
        }
        revalidate();
        repaint();
    }
    
    /**
     * Called when graph data are received. Main purpose of this method is to
     * pass the data of each used channel to its graph.
     * @param dto 
     */
    public void processDrawSpectrumDTO(DrawSpectrumDTO dto) {
        // No graphs exist before the first non-null settings or after the settings are cleared, so
        // the data is dropped.
        if (graphsP == null) {
            return;
        }
        DrawSpectrumData[] data = dto.getDrawSpectrumData();
        int numberOfData = data.length;
        // j counts unused channels seen so far, so graphs are indexed only by used channels. With
        // use flags [true, false, true], data[2] goes to graph 1.
        int j = 0;
        // The last entry of data is the summary graph's, so it is not passed to any channel graph.
        for (int i = 0; i < numberOfData - 1; i++) {
            if (spectrumSetting.getSondsUseSpectrum()[i]) {
                graphsP.getSpectrumGraphs()[i - j].drawData(data[i]);
            } else {
                j++;
            }
        }
        graphsP.getSummaryGraph().drawData(data[numberOfData - 1]);
    }
}
