package librarys.http.response;

import java.util.ArrayList;

import librarys.entity.ResultBean;
import librarys.entity.cs.Role;

/**
 * The game info reply (request type 8): the game's and server's names and the member's roles.
 */
public class GameInfosResponse extends BaseResponse<GameInfosResponse.Data> {

    public static class Data extends ResultBean {

        private String gameName;
        private String serverName;
        private ArrayList<Role> roles;

        public String getGameName() {
            return gameName;
        }

        public String getServerName() {
            return serverName;
        }

        public ArrayList<Role> getRoles() {
            return roles;
        }
    }
}
