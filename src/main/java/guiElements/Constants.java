package guiElements;

import java.awt.Insets;

/**
 * Values shared by the layouts of the panels.
 */
public class Constants {

    public static final Insets DEFAULT_INSETS = new Insets(5, 5, 5, 5);
}
