/*
 * Static hooks for activity setup, rank lists and score submission; each body here does nothing.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

public class QCFaireBase {

    static public void initWithActivity(Activity act)
    {

    }

    static public void getRankList(int level, boolean refresh) {

    }

    static public void insertMyScore(int level, int score, int keycnt, int bonustimes)
    {

    }

    static public void OnStart()
    {

    }

    static public String getCurLevelRankData(int level)
    {

        // Every level, including invalid ones, yields an empty string.
        return "";
    }


}
