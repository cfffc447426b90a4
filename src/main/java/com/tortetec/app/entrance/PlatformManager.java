package com.tortetec.app.entrance;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;

import librarys.entity.member.Member;
import librarys.http.web.StoreAddress;

/**
 * The platform's entry for the game, and the member and store address that the platform's pages
 * read once the game has started it.
 */
public class PlatformManager {

    private static final PlatformManager instance = new PlatformManager();

    private Member member;
    private StoreAddress storeAddress;

    public static PlatformManager getInstance() {
        return instance;
    }

    /**
     * The game's one call: signs the member in to the platform. payMap builds the store address,
     * floatMap the floating request, userMap the member request; userMap's "listener"
     * (OnCompleteListener1) is told the member.
     */
    public void initPlatform(Context context, HashMap payMap, HashMap floatMap, HashMap userMap) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        new PlatformControlCompleteListener(context, payMap, floatMap, userMap).obeyed();
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public StoreAddress getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(StoreAddress storeAddress) {
        this.storeAddress = storeAddress;
    }
}
