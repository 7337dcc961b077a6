/*
 * Keeps one shared, lazily built instance whose tag EventReporter reads for each event line.
 */
package com.tencent.cloud.huiyansdknfc.tracker;

import android.content.Context;

/**
 * Holds the scene tag (app id + order number) that marks the events of one session.
 */
public class SceneTracker {
    private static volatile SceneTracker instance;
    private Context context;
    /**
     * Null until setSceneTag is called, so events logged before then show scene=null; a later call
     * replaces the tag.
     */
    private String sceneTag;

    public static SceneTracker getInstance() {
        if (instance == null) {
            synchronized (SceneTracker.class) {
                if (instance == null) {
                    instance = new SceneTracker();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void setSceneTag(String sceneTag) {
        this.sceneTag = sceneTag;
    }

    public String getSceneTag() {
        return sceneTag;
    }
}
