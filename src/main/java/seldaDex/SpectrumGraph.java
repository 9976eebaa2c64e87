package seldaDex;

import data.DrawSpectrumData;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Paint;

import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.Range;
import org.jfree.data.xy.XYBarDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * This class is main class for showing spectrum analysis on given graph. It 
 * display bars from delta to gamma and line with power curve for selected 
 * spectrum in it.
 */
public class SpectrumGraph extends JPanel {

    /**
     * Here is stored entire graph. it is created together with this class 
     * and contain all visible contents.
     */
    private JFreeChart chart;
    
    /**
     * Holds six datasets: indices 0 to 4 are the band bars, and 5 is the power line.
     */
    private XYPlot plot = new XYPlot();
    private NumberAxis domainAxis = new NumberAxis();   // graph xAxis
    private ValueAxis rangeAxis;    // graph yAxis

    // parts
    private XYSeries lineData;
    private XYSeriesCollection lineCollection;
    private XYLineAndShapeRenderer lineAndShapeRenderer;

    private XYSeries[] barSeries;
    private XYSeriesCollection[] barCollections;
    private XYBarDataset[] barDatas;
    private XYBarRenderer[] barRenderers;
    /**
     * One colour per band, in the order delta, theta, alfa, beta, gamma.
     */
    private static Paint[] barColors = new Paint[]{Color.BLUE, Color.RED,
        Color.GREEN, Color.MAGENTA, Color.ORANGE};

    // panels which contain all elements
    private ChartPanel chartPanel;
    /**
     * X position of the middle of each band's bar.
     */
    private double[] barXpos;   // X position of middles of bar groups

    public SpectrumGraph(float[] bands, String title) {

        domainAxis.setAutoRange(false);
        // The x axis is fixed to 0.9 to 40.1, so frequencies outside it are not shown.
        domainAxis.setRange(new Range(0.9, 40.1), false, false);
        rangeAxis = new NumberAxis();
        rangeAxis.setAutoRange(false);
        // The y axis is fixed to 0.0 to 1.0, with no auto range. Powers are expected in that
        // scale, and higher values are cut off.
        rangeAxis.setRange(new Range(0.0, 1.0), false, false);
        rangeAxis.setTickLabelsVisible(false);
        rangeAxis.setVerticalTickLabels(false);
        plot.setRangeAxis(rangeAxis);
        plot.setDomainAxis(domainAxis);
        // FORWARD draws dataset 0 first, so the power line at index 5 is painted over the bars.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        // bars
        barSeries = new XYSeries[5];
        barXpos = new double[5];
        double[] barThickness = new double[5];
        // bands needs at least 6 ascending edges, one more than the five bands. With edges 1 and
        // 4, delta is 3 wide and centred at 2.5.
        for (int i = 0; i < 5; i++) {
            barThickness[i] = bands[i + 1] - bands[i];
            barXpos[i] = bands[i] + barThickness[i] / 2.0;
        }
        barSeries[0] = new XYSeries("delta");
        // These starting heights are shown until drawData replaces them.
        barSeries[0].add(barXpos[0], 0.8);
        barSeries[1] = new XYSeries("theta");
        barSeries[1].add(barXpos[1], 0.3);
        barSeries[2] = new XYSeries("alfa");
        barSeries[2].add(barXpos[2], 0.5);
        barSeries[3] = new XYSeries("beta");
        barSeries[3].add(barXpos[3], 0.6);
        barSeries[4] = new XYSeries("gamma");
        barSeries[4].add(barXpos[4], 0.4);

        barCollections = new XYSeriesCollection[5];
        barDatas = new XYBarDataset[5];
        barRenderers = new XYBarRenderer[5];

        for (int i = 0; i < 5; i++) {
            barCollections[i] = new XYSeriesCollection(barSeries[i]);
            // The bar width equals the band width, so each bar spans its band.
            barDatas[i] = new XYBarDataset(barCollections[i], barThickness[i]);
            // A margin of 0.05 trims 5% off the bar width, leaving a gap between adjacent bands.
            barRenderers[i] = new XYBarRenderer(0.05);
            barRenderers[i].setSeriesPaint(0, barColors[i]);
        }

        // line
        lineData = new XYSeries("frekvence");
        for (int i = 0; i < 41; i++) {
            // i is increased here too, so each pass adds two points. The line alternates 0.3 and
            // 0.5 over x = 0 to 41, which gives 42 points.
            lineData.add(i++, 0.3);
            lineData.add(i, 0.5);
        }
        lineCollection = new XYSeriesCollection(lineData);
        lineAndShapeRenderer = new XYLineAndShapeRenderer(true, false);
        lineAndShapeRenderer.setSeriesPaint(0, Color.BLACK);

        // connecting collections and renderers
        for (int i = 0; i < 5; i++) {
            plot.setDataset(i, barDatas[i]);
            plot.setRenderer(i, barRenderers[i]);
        }
        plot.setDataset(5, lineCollection);
        plot.setRenderer(5, lineAndShapeRenderer);

        // The legend is off; a null title leaves the chart untitled.
        chart = new JFreeChart(title, null, plot, false);

        chartPanel = new ChartPanel(chart);
        this.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1, 1,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0);
        this.add(chartPanel, gbc);
    }

    /**
     * Sets the title of the chart.
     * @param label Text which is shown as the chart title.
     */
    public void setLabel(String label) {
        chart.setTitle(label);
        revalidate();
        repaint();
    }

    /**
     * Draw new powers of the spectrums to existing graph. This should be used
     * in real-time drawing.
     * @param data Data with powers and frequencies.
     */
    public void drawData(DrawSpectrumData data) {
        // A null sample leaves the previous drawing unchanged.
        if (data == null) {
            return;
        }
        for (int i = 0; i < 5; i++) {
            barSeries[i].clear();
            // getPowerdtabg must hold at least five values, in band order.
            barSeries[i].add(barXpos[i], data.getPowerdtabg()[i]);
        }
        lineData.clear();
        double[] freq = data.getFrekvence();
        double[] pow = data.getPower();
        // pow must be at least as long as freq.
        for (int i = 0; i < freq.length; i++) {
            lineData.add(freq[i], pow[i]);
        }
        repaint();
    }
}
