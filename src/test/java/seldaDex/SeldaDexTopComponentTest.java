/*
 * Tests the spectrum display by acting as the computing modules do: settings go to every
 * ISpectrumSettingsChange doer the communicator lists, and data goes through its process method.
 * Assertions then read the panel tree, where the main panel shows a no-settings message or a
 * graphs panel with one graph per used channel and a summary graph.
 */
package seldaDex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import data.DrawSpectrumDTO;
import data.DrawSpectrumData;
import data.SpectrumSetting;

import interfaces.ISpectrumSettingsChange;

import java.util.Properties;

import javax.swing.JScrollPane;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.XYPlot;
import org.junit.jupiter.api.Test;

/**
 * Drives the display as the other modules do, through the component's communicator.
 */
class SeldaDexTopComponentTest {

    private final SeldaDexTopComponent component = new SeldaDexTopComponent();
    /**
     * The main panel is the view of the scroll pane that is the component's first child.
     */
    private final MainP mainP = (MainP) ((JScrollPane) component.getComponent(0)).getViewport().getView();

    /**
     * Without flags it hands null, the no-settings case; otherwise six ascending band edges and
     * one use flag per channel.
     */
    private static void apply(boolean... used) {
        SpectrumSetting settings = used.length == 0 ? null
                : new SpectrumSetting(new float[]{1, 4, 8, 13, 30, 40}, used);
        for (ISpectrumSettingsChange doer : SeldaDexTopComponent.getCommunicator().getDoers(ISpectrumSettingsChange.class)) {
            doer.setSpectrumSettings(settings);
        }
    }

    /** Entry i has band powers i/10 + 0.01 to i/10 + 0.05 and a two-point power line. */
    private static DrawSpectrumDTO dto(int entries) {
        DrawSpectrumData[] data = new DrawSpectrumData[entries];
        for (int i = 0; i < entries; i++) {
            double p = i / 10.0;
            data[i] = new DrawSpectrumData(new double[]{p + 0.01, p + 0.02, p + 0.03, p + 0.04, p + 0.05},
                    new double[]{2, 20}, new double[]{p, p + 0.5});
        }
        return new DrawSpectrumDTO(data);
    }

    /**
     * The chart panel is the graph's first child; datasets 0 to 4 hold the five band powers and 5
     * the power line.
     */
    private static XYPlot plot(SpectrumGraph graph) {
        return ((ChartPanel) graph.getComponent(0)).getChart().getXYPlot();
    }

    @Test
    void opensWithTitleAndNoSettingsMessage() {
        assertEquals(Bundle.CTL_SeldaDexTopComponent(), component.getName());
        assertEquals(1, mainP.getComponentCount());
        assertInstanceOf(NoSettingsP.class, mainP.getComponent(0));
    }

    @Test
    void settingsSwitchBetweenMessageAndOneGraphPerUsedChannel() {
        // Channels 0 and 2 are used, so there are two graphs; four flags then give four.
        apply(true, false, true);
        assertInstanceOf(GraphsP.class, mainP.getComponent(0));
        assertEquals(2, mainP.getGraphsP().getSpectrumGraphs().length);

        apply(true, true, true, true);
        assertEquals(4, mainP.getGraphsP().getSpectrumGraphs().length);

        // Null settings bring back the message alone and drop the graphs panel.
        apply();
        assertEquals(1, mainP.getComponentCount());
        assertInstanceOf(NoSettingsP.class, mainP.getComponent(0));
        assertNull(mainP.getGraphsP());
    }

    @Test
    void dataReachesUsedChannelsOnly() {
        // Entries 0 to 2 are channels and entry 3 the summary; the second graph shows channel 2,
        // so p is 0.2: delta 0.21, gamma 0.25, power line end 0.2 + 0.5 = 0.7.
        apply(true, false, true);
        SeldaDexTopComponent.getCommunicator().process(dto(4));

        XYPlot second = plot(mainP.getGraphsP().getSpectrumGraphs()[1]);
        assertEquals(0.21, second.getDataset(0).getYValue(0, 0), 1e-9);
        assertEquals(0.25, second.getDataset(4).getYValue(0, 0), 1e-9);
        assertEquals(2, second.getDataset(5).getItemCount(0));
        assertEquals(0.7, second.getDataset(5).getYValue(0, 1), 1e-9);
    }

    @Test
    void lastEntryGoesToSummaryGraph() {
        // Entry 3 has p 0.3, so its theta power, dataset 1, is 0.32.
        apply(true, false, true);
        SeldaDexTopComponent.getCommunicator().process(dto(4));
        assertEquals(0.32, plot(mainP.getGraphsP().getSummaryGraph()).getDataset(1).getYValue(0, 0), 1e-9);
    }

    @Test
    void dataBeforeSettingsIsDropped() {
        // Three entries arrive while the no-settings message is shown.
        SeldaDexTopComponent.getCommunicator().process(dto(3));
        apply(true, true);
        assertEquals(0.8, plot(mainP.getGraphsP().getSpectrumGraphs()[0]).getDataset(0).getYValue(0, 0), 1e-9);
    }

    @Test
    void storesVersionMarker() {
        Properties p = new Properties();
        // The stored properties must carry the version key.
        component.writeProperties(p);
        assertEquals("1.0", p.getProperty("version"));
    }

    @Test
    void setLabelSetsChartTitle() {
        // A graph built on its own with the six band edges and null still holds a chart panel
        // whose title setLabel sets.
        SpectrumGraph graph = new SpectrumGraph(new float[]{1, 4, 8, 13, 30, 40}, null);
        graph.setLabel("Fp1");
        assertEquals("Fp1", ((ChartPanel) graph.getComponent(0)).getChart().getTitle().getText());
    }
}
