package librarys.entity.cs;

/**
 * One of the member's roles in a game server.
 */
public class Role {

    private String roleid;
    private String name;

    public String getRoleid() {
        return roleid;
    }

    public String getName() {
        return name;
    }
}
