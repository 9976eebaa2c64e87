/*
 * Stand-in for the modules of the program which compute spectra from the measured signal. It
 * hands the display spectrum settings and spectrum data read from the text file named by the
 * system property "seldadex.input", through the calls those modules use.
 */
package stubs;

import communicator.Communicator;

import data.DrawSpectrumDTO;
import data.DrawSpectrumData;
import data.SpectrumSetting;

import interfaces.ISpectrumSettingsChange;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.openide.windows.OnShowing;
import org.openide.windows.WindowManager;

import seldaDex.SeldaDexTopComponent;

/**
 * Runs on the Swing event thread once the main window shows. Each line of the file is one of:
 * {@code settings none}, {@code settings B0 .. B5 use U1 .. Un} or
 * {@code data E1 ; .. ; En ; S} with entries {@code P1 .. P5 : F1 Q1 F2 Q2 ..}; empty lines and
 * lines starting with # are skipped.
 */
@OnShowing
public class SpectrumFileFeeder implements Runnable {

    @Override
    public void run() {
        String input = System.getProperty("seldadex.input");
        if (input == null) {
            return;
        }
        // Creates the window if the platform has not restored it, so its communicator exists.
        WindowManager.getDefault().findTopComponent("SeldaDexTopComponent");
        Communicator communicator = SeldaDexTopComponent.getCommunicator();
        try {
            for (String line : Files.readAllLines(Paths.get(input))) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] words = line.split("\\s+", 2);
                if (words[0].equals("settings")) {
                    SpectrumSetting settings = words[1].equals("none") ? null : settings(words[1]);
                    for (ISpectrumSettingsChange doer : communicator.getDoers(ISpectrumSettingsChange.class)) {
                        doer.setSpectrumSettings(settings);
                    }
                } else if (words[0].equals("data")) {
                    communicator.process(data(words[1]));
                } else {
                    throw new IllegalArgumentException("Unknown line: " + line);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static SpectrumSetting settings(String text) {
        String[] parts = text.split("\\s+use\\s+");
        double[] edges = numbers(parts[0]);
        float[] bands = new float[edges.length];
        for (int i = 0; i < edges.length; i++) {
            bands[i] = (float) edges[i];
        }
        String[] flags = parts[1].trim().split("\\s+");
        boolean[] used = new boolean[flags.length];
        for (int i = 0; i < flags.length; i++) {
            used[i] = Boolean.parseBoolean(flags[i]);
        }
        return new SpectrumSetting(bands, used);
    }

    private static DrawSpectrumDTO data(String text) {
        String[] entries = text.split(";");
        DrawSpectrumData[] data = new DrawSpectrumData[entries.length];
        for (int i = 0; i < entries.length; i++) {
            String[] halves = entries[i].split(":");
            double[] pairs = numbers(halves[1]);
            double[] frekvence = new double[pairs.length / 2];
            double[] power = new double[pairs.length / 2];
            for (int k = 0; k < frekvence.length; k++) {
                frekvence[k] = pairs[2 * k];
                power[k] = pairs[2 * k + 1];
            }
            data[i] = new DrawSpectrumData(numbers(halves[0]), frekvence, power);
        }
        return new DrawSpectrumDTO(data);
    }

    private static double[] numbers(String text) {
        return Arrays.stream(text.trim().split("\\s+")).mapToDouble(Double::parseDouble).toArray();
    }
}
