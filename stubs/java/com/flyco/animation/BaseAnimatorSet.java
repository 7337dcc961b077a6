// Stand-in for the unserved FlycoAnimation library: the show/dismiss animation of a Flyco dialog.
// The project only declares fields of this type, so it holds a duration and nothing else.
package com.flyco.animation;

public abstract class BaseAnimatorSet {
    protected long duration = 500;

    public BaseAnimatorSet duration(long duration) {
        this.duration = duration;
        return this;
    }
}
