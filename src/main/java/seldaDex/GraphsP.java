/*
 * Shows spectrum charts in a vertical split pane: one summary chart on top and a scrollable grid
 * of per-channel charts below. The constructor builds the fixed frame and an initial summary chart
 * from the parent's spectrum setting. prepareSpectrumCharts must run before the channel getters
 * return anything, and again after each settings change, because it replaces every chart.
 */
package seldaDex;

import data.SpectrumSetting;

import guiElements.Constants;
import guiElements.ResizablePanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import org.openide.util.NbBundle;

/**
 * Panel which contain charts of spectrums. One for each channel and one 
 * summary chart.
 */
public class GraphsP extends JPanel {

    /**
     * Fixed column count of the channel grid; row count is derived from it.
     */
    private static int NUMBER_OF_COLUMNS = 3;
    MainP parent;
    private GridBagLayout gbl;
    private GridBagConstraints gbc;
    /**
     * Null until prepareSpectrumCharts runs; index i is the i-th charted channel.
     */
    private SpectrumGraph[] spectrumGraphs;
    private ResizablePanel[] graphPanels;
    private SpectrumGraph summaryGraph;
    private JPanel bottomGraphsP;
    private ResizablePanel summaryGraphP;

    /**
     * The parent must already hold a non-null spectrum setting, because initComponents reads its
     * bands.
     */
    public GraphsP(MainP parent) {
        this.parent = parent;
        initComponents();
    }

    private void initComponents() {
        setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(GraphsP.class, "GraphsP.border.title")));

        gbl = new GridBagLayout();
        gbc = new GridBagConstraints();
        setLayout(gbl);
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = Constants.DEFAULT_INSETS;
        gbc.weightx = 1;
        gbc.weighty = 1;

        JSplitPane graphsSplP = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true);
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbl.setConstraints(graphsSplP, gbc);
        add(graphsSplP);

        summaryGraph = new SpectrumGraph(parent.getSpectrumSetting().setBands, "Souhrn");
        summaryGraphP = new ResizablePanel(summaryGraph);
        summaryGraphP.setSize(new Dimension(500, 200));
        summaryGraphP.setPreferredSize(new Dimension(500, 200));
        summaryGraphP.setMinimumSize(new Dimension(500, 200));
        // Reuses this panel's GridBagLayout instance; constraints are stored per component, so the
        // containers do not clash.
        JPanel topSplPPanel = new JPanel(gbl);
        // Fill NONE keeps the summary chart at its 500x200 size, centred, instead of stretching.
        GridBagConstraints topPanelgbc = new GridBagConstraints(0, 0, 1, 1, 1, 1,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0);
        topSplPPanel.add(summaryGraphP, topPanelgbc);
        graphsSplP.setTopComponent(topSplPPanel);

        JScrollPane graphsSP = new JScrollPane();
        graphsSplP.setBottomComponent(graphsSP);

        Dimension panelDim = this.getSize();
        graphsSplP.setSize(panelDim.width - 50, panelDim.height - 50);
        graphsSplP.setPreferredSize(new Dimension(panelDim.width - 50, panelDim.height - 50));

        bottomGraphsP = new JPanel(gbl);
        graphsSP.setViewportView(bottomGraphsP);
    }

    /**
     * Method which is called after change of spectrum settings and all graphical
     * components must be renewed. Depending on count of channels it make a 
     * grid with {@code NUMBER_OF_COLUMNS} columns and as many lines as 
     * needed. The summary graph is created anew as well.
     * Graph for every channel is {@link ResizablePanel} because it is desired
     * to be resizable.
     */
    public void prepareSpectrumCharts() {
        SpectrumSetting spectrumSetting = parent.getSpectrumSetting();
        int numberOfChannels = spectrumSetting.getCountOfTruesondsSpectrum();

        // Recreated so the summary bars follow the current bands; setNewContent swaps it into the
        // existing panel.
        summaryGraph = new SpectrumGraph(parent.getSpectrumSetting().setBands, "Souhrn");
        summaryGraphP.setNewContent(summaryGraph);

        // Drops the previous channel panels so a changed channel count leaves no stale charts.
        bottomGraphsP.removeAll();

        spectrumGraphs = new SpectrumGraph[numberOfChannels];
        graphPanels = new ResizablePanel[numberOfChannels];
        for (int i = 0; i < graphPanels.length; i++) {
            spectrumGraphs[i] = new SpectrumGraph(spectrumSetting.setBands, null);
            graphPanels[i] = new ResizablePanel(spectrumGraphs[i]);
            graphPanels[i].setSize(new Dimension(400, 200));
            graphPanels[i].setPreferredSize(new Dimension(400, 200));
        }

        // Rounds up for three columns. With 7 channels, 7/3 + 0.9 = 3.23, which gives 3 rows; with
        // 6 channels, 2.9 gives 2 rows; with 0 channels, it gives 0 rows.
        int lines = (int) ((double) numberOfChannels / NUMBER_OF_COLUMNS + 0.9);
        // Channel panels keep their 400x200 preferred size. This also leaves the shared gbc with
        // fill NONE.
        gbc.fill = GridBagConstraints.NONE;
        for (int i = 0; i < lines; i++) {
            for (int j = 0; j < NUMBER_OF_COLUMNS; j++) {
                int pos = i * NUMBER_OF_COLUMNS + j;
                // Stops filling a partial last row. With 7 channels, row 2 places only pos 6.
                if (pos >= numberOfChannels) {
                    break;
                }
                gbc.gridx = j;
                gbc.gridy = i;
                // GridBagLayout copies the constraints on add, so mutating gbc for the next cell
                // is harmless.
                bottomGraphsP.add(graphPanels[pos], gbc);

            }
        }

        // Needed after removeAll and the adds so the new grid is laid out and painted.
        revalidate();
        repaint();
    }

    /**
     * MainP maps data of used channels onto this array in order, skipping unused ones.
     */
    public SpectrumGraph[] getSpectrumGraphs() {
        return spectrumGraphs;
    }

    public SpectrumGraph getSummaryGraph() {
        return summaryGraph;
    }
    
    
}
