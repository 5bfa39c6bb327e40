package aspect;

/**
 * The aspect woven into MineFragment's checkDemoAccount; the woven code carries its advice.
 */
public class DemoAccountAspect {

    private static final DemoAccountAspect INSTANCE = new DemoAccountAspect();

    public static DemoAccountAspect aspectOf() {
        return INSTANCE;
    }
}
