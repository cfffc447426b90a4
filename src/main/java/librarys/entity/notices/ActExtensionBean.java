/*
 * Holds one promoted game entry: the member's state, the game's details in the nested GameBean,
 * the text, the end time and the task list. No constructor or setter assigns these private fields,
 * so each getter returns null unless something outside these classes, such as reflection, fills
 * them.
 */
package librarys.entity.notices;

import java.util.ArrayList;

/**
 * A promoted game with its tasks and the member's state: "0" to install, "1" reward to claim,
 * "2" claimed.
 */
public class ActExtensionBean {

    /**
     * The states are strings, so compare them with equals, not ==.
     */
    private String currentState;
    private GameBean gameBean;
    private String context;
    private String endTime;
    private ArrayList<String> arrayOfTask;

    public String getCurrentState() {
        return currentState;
    }

    public GameBean getGameBean() {
        return gameBean;
    }

    public String getContext() {
        return context;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Returns the list itself, so a caller that changes it changes this bean.
     */
    public ArrayList<String> getArrayOfTask() {
        return arrayOfTask;
    }

    /**
     * The promoted game.
     */
    public static class GameBean {

        private String gameCode;
        private String gameName;
        private String smallpic;
        private String androidDownload;
        private String packageName;

        public String getGameCode() {
            return gameCode;
        }

        public String getGameName() {
            return gameName;
        }

        public String getSmallpic() {
            return smallpic;
        }

        public String getAndroidDownload() {
            return androidDownload;
        }

        public String getPackageName() {
            return packageName;
        }
    }
}
