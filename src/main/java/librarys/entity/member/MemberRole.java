package librarys.entity.member;

/**
 * The server and role that the member plays in the game.
 */
public class MemberRole {

    private final String serverCode;
    private final String roleId;

    public MemberRole(String serverCode, String roleId) {
        this.serverCode = serverCode;
        this.roleId = roleId;
    }

    public String getServerCode() {
        return serverCode;
    }

    public String getRoleId() {
        return roleId;
    }
}
