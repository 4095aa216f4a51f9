/*
 * Stand-in for EasyFloat (com.lzf.easyfloat, not served by Maven Central): only the members the
 * app calls.
 */
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashMap;
import java.util.Map;

/**
 * Floating windows laid over an activity's content. A CURRENT_ACTIVITY float stays in the
 * activity that made it; a FOREGROUND float moves to each activity the app resumes (once
 * {@link #init} has been called). A float can be dragged, and RESULT_HORIZONTAL snaps it to the
 * nearer side when the drag ends; a touch that ends without a drag clicks the float, the view that
 * setLayout hands on.
 */
public class EasyFloat {
    private static final Map<String, FloatLayout> appFloats = new HashMap<>();
    private static Application application;

    /** Lets app-wide floats follow the app from activity to activity. */
    public static void init(Application app, boolean isDebug) {
        // isDebug is not used in this stub, whereas in EasyFloat it switches the library's logging
        // on.
        if (application != null) {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                for (FloatLayout floatLayout : appFloats.values()) {
                    floatLayout.attachTo(activity);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** The app-wide float with this tag, or null. */
    public static View getAppFloatView(String tag) {
        return appFloats.get(tag);
    }

    public static void dismissAppFloat(String tag) {
        FloatLayout floatLayout = appFloats.remove(tag);
        if (floatLayout != null) {
            floatLayout.remove();
        }
    }

    /** The float with this tag in the activity, or null. */
    public static View getFloatView(Activity activity, String tag) {
        View content = activity.findViewById(android.R.id.content);
        return content == null ? null : content.findViewWithTag(tag);
    }

    public static void dismiss(Activity activity, String tag) {
        View view = getFloatView(activity, tag);
        if (view instanceof FloatLayout) {
            ((FloatLayout) view).remove();
        }
    }

    public static class Builder {
        private final Activity activity;
        private int layoutId;
        private OnInvokeView invokeView;
        private String tag = "default";
        private ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private boolean dragEnable = true;
        private int gravity = Gravity.TOP | Gravity.START;
        private int[] location;
        private OnFloatCallbacks callbacks;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        /** Where the float's top left corner goes, in the content's pixels; it wins over the gravity. */
        public Builder setLocation(int x, int y) {
            location = new int[]{x, y};
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public void show() {
            // A FOREGROUND float here is a plain view moved into each resumed activity's content
            // view, so it needs no overlay permission and never shows outside the app's own
            // activities. EasyFloat instead puts an app-wide float in its own system window
            // through WindowManager, which needs the overlay permission.
            boolean appWide = showPattern == ShowPattern.FOREGROUND;
            if (appWide ? appFloats.containsKey(tag) : getFloatView(activity, tag) != null) {
                if (callbacks != null) {
                    callbacks.createdResult(false, "Tag exception. You need to set different EasyFloat tag.", null);
                }
                return;
            }
            FloatLayout floatLayout = new FloatLayout(this);
            if (appWide) {
                appFloats.put(tag, floatLayout);
            }
            floatLayout.attachTo(activity);
            if (invokeView != null) {
                invokeView.invoke(floatLayout);
            }
            if (callbacks != null) {
                callbacks.createdResult(true, null, floatLayout);
                callbacks.show(floatLayout);
            }
        }
    }

    private static class FloatLayout extends FrameLayout {
        private final Builder config;
        private final int touchSlop;
        private float downRawX;
        private float downRawY;
        private float downX;
        private float downY;
        private boolean dragging;

        FloatLayout(Builder config) {
            super(config.activity);
            this.config = config;
            touchSlop = ViewConfiguration.get(config.activity).getScaledTouchSlop();
            setTag(config.tag);
            LayoutInflater.from(config.activity).inflate(config.layoutId, this, true);
        }

        void attachTo(Activity activity) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null || getParent() == content) {
                return;
            }
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (config.location != null) {
                content.addView(this, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
                setX(config.location[0]);
                setY(config.location[1]);
            } else {
                content.addView(this, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, config.gravity));
            }
        }

        void remove() {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (config.callbacks != null) {
                config.callbacks.dismiss();
            }
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            if (config.callbacks != null) {
                config.callbacks.touchEvent(this, ev);
            }
            return super.dispatchTouchEvent(ev);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                downX = getX();
                downY = getY();
                dragging = false;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && config.dragEnable) {
                dragging = Math.hypot(ev.getRawX() - downRawX, ev.getRawY() - downRawY) > touchSlop;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    onInterceptTouchEvent(ev);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging) {
                        onInterceptTouchEvent(ev);
                    }
                    if (dragging) {
                        setX(downX + ev.getRawX() - downRawX);
                        setY(downY + ev.getRawY() - downRawY);
                        if (config.callbacks != null) {
                            config.callbacks.drag(this, ev);
                        }
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        dragging = false;
                        View parent = (View) getParent();
                        if (config.sidePattern == SidePattern.RESULT_HORIZONTAL && parent != null) {
                            // The snap to a side happens at once in this stub, whereas EasyFloat
                            // slides the float there with an animation.
                            setX(getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth());
                        }
                        if (config.callbacks != null) {
                            config.callbacks.dragEnd(this);
                        }
                    } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        performClick();
                    }
                    return true;
                default:
                    return super.onTouchEvent(ev);
            }
        }
    }
}
