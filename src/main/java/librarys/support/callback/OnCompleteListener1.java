package librarys.support.callback;

import librarys.entity.member.Member;

/**
 * The game's listener: told the member once the platform has signed it in.
 */
public interface OnCompleteListener1 {

    void obeyed(Member member);
}
