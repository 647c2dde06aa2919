package on9888.app.deposit;

/**
 * The settings this build is made with.
 */
public class AppConfig {

    /**
     * Group "510" lays out three game tiles a row and sets fonts/corbelb.ttf on the list rows.
     */
    static String groupCode = "888";

    /**
     * The server's base address: the stand-in from stubs/ on this machine.
     */
    static String serverUrl = "http://localhost:8888/";

    public static String getGroupCode() {
        return groupCode;
    }

    public static String getServerUrl() {
        return serverUrl;
    }
}
