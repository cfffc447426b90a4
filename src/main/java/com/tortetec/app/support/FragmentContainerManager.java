package com.tortetec.app.support;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.talnora.os.ui.PageContainer;
import com.tortetec.app.support.module.person.PersonFragment;

/**
 * The activity of the platform's pages: it starts with the page that the launching intent names
 * in EXTRA_PAGE, the personal centre when it names none. Its string extras KEY_STRING_LANGUAGE,
 * area and vipLevel are the pages' params.
 */
public class FragmentContainerManager extends PageContainer {

    @Override
    protected String pageName() {
        String page = super.pageName();
        return page == null ? PersonFragment.class.getName() : page;
    }

    /**
     * Pages start activities through this activity, so their results are handed on to the page
     * shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment page = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (page != null) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }
}
