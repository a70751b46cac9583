package mig.lockscreentheme;

import java.util.List;

/**
 * One page of theme colours: names, colour codes and the matching background codes, index by index.
 */
public class ColorName {
    public List<String> color_name;
    public List<String> color_code;
    public List<String> color_code_bg;
}
