package feature;

/**
 * Features this build turns off. The event list is part of this build.
 */
public class FeatureHelper {

    public static boolean isEventHidden() {
        return false;
    }
}
