/*
 * Drives face liveness checks on 480x640 camera frames through a native wrapper and a face
 * detector, and reports outcomes to static listener callbacks. start must run first: it creates
 * the shared FaceDetect and wrapper, which every later conversion and detection call uses.
 * processFrame follows the liveness status of each frame and counts no-face and multi-face runs.
 * detectAndCheck checks whether the face sits inside a guide rectangle and counts good frames
 * toward a threshold. All state is static, so every caller and every instance shares one detector,
 * one set of counters and one listener of each kind.
 */
package com.dravelin.livedetect.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;

import com.dravelin.FaceSDK.FaceLiveDetect;
import com.dravelin.facedetectv1small.FaceDetect;
import com.dravelin.facedetectv1small.LiveDetect;
import com.livedetect.data.ValueUtils;
import com.livedetect.utils.FileUtils;
import com.livedetect.utils.LogUtil;

import java.nio.ByteBuffer;

public class LiveDetectHelper {
    // 动作是否结束
    public static boolean isMethodSix;
    public static final String TAG = "b";
    public static int currentMethod;
    public static int noFaceCount;
    public static int multiFaceCount;

    public static FaceLiveDetectWrapper wrapper;
    public static FaceDetect faceDetect;
    public static boolean isEnabled;

    /**
     * Holds the current method number, written by switchMethod and reset to 10 after completion;
     * processFrame reads it as methodIdx, so a value of 0 matters there.
     */
    public static int frameInterval = 10;
    /**
     * Replaced by the array passed to start; only its first entry is handed to the wrapper.
     */
    public static int[] positions = { 0, 1, 2};

    /**
     * Output buffers handed to wrapper.process on each call; start fills them with fresh objects.
     */
    public static PointF[] facePoints = new PointF[10];
    public static FaceDetect.FaceRect[] faceRects = new FaceDetect.FaceRect[10];

    /**
     * Consecutive frames with eye score above 80 inside the guide rectangle; any failing frame
     * sets it back to zero.
     */
    public static int goodFrameCount;

    public static int getCurrentMethod() {
        return currentMethod;
    }

    /**
     * Fails with a NullPointerException if nArray is empty, because positions[0] is read
     * unconditionally. Returns the wrapper's init result unchanged.
     */
    public static int start(Context context, int[] nArray) {
        positions = nArray;
        for(int i = 0;i < positions.length;i++){
            LogUtil.i(TAG, "48 positions["+i+"] = "+positions[i]);
        }

        for (int i = 0; i < facePoints.length; i++) {
            facePoints[i] = new PointF();
        }
        for (int i = 0; i < 10; i++) {
            faceRects[i] = new FaceDetect.FaceRect();
        }

        // FaceDetect and the wrapper are created once and reused by later start calls, so repeated
        // starts do not rebuild the native detector.
        if (faceDetect == null) {
            faceDetect = new FaceDetect();
            faceDetect.init();
        }

        if (wrapper == null) {
            wrapper = new FaceLiveDetectWrapper();
        }

        FaceLiveDetectWrapper.DetectConfig configNew = new FaceLiveDetectWrapper.DetectConfig();
        // The frame size is fixed at 480x640, which matches the bounds that cropFace and
        // detectAndCheck assume.
        configNew.width = 480;
        configNew.height = 640;
        configNew.maxFrames = ValueUtils.getProcessMaxFrames();
        configNew.maxEyeDistance = ValueUtils.getMaxEyeDis();

        // Only the first requested method starts the wrapper; later methods are applied through
        // switchMethod.
        int[] methods = {positions[0]};
        LogUtil.i(TAG, "LiveDetectHelperNew---第一个动作--"+methods[0]);


        isMethodSix=false;


        int nRet = wrapper.init(context, configNew, methods);
        // Parameter slots 0 to 5 are filled here; slots 6 to 9 stay zero.
        int[] newIdx = new int[10];
        newIdx[0] = methods[0];
        newIdx[1] = ValueUtils.getCurProcessMaxNum();
        newIdx[2] = ValueUtils.getFrameScale();
        newIdx[3] = ValueUtils.getActiveMovementScale();
        newIdx[4] = ValueUtils.getUnActiveMovementScale();
        newIdx[5] = 10;
        wrapper.setParameters(newIdx);
        return nRet;
    }

    /**
     * Returns 0 for a null bitmap; otherwise it converts the bitmap through faceDetect, so start
     * must have run first.
     */
    public static int liveDetectFrame(Bitmap bitmap){

        if(bitmap == null){
            return 0;
        }

        int bitWidth = bitmap.getWidth();
        int bitHeight = bitmap.getHeight();

        byte[] frameBmpBuffer = bitmapToYuv(bitmap,bitWidth,bitHeight);

        Rect faceRect = new Rect();
        faceRect.left    = 0;
        faceRect.top     = 0;
        faceRect.right   = bitWidth;
        faceRect.bottom  = bitHeight;

        int maxfaceNum     = 20;

        FaceDetect.FaceRect [] faceRectBuffer = new FaceDetect.FaceRect[maxfaceNum];
        for (int i=0; i<faceRectBuffer.length; i++) {
            faceRectBuffer[i] = new FaceDetect.FaceRect();
        }
        // The native call reads and writes this array in place; the first three entries are seeded
        // with 1, 0, 0 and entry 2 is returned after the call.
        int lpdwFaceNum[] = new int[34];

        lpdwFaceNum[0] = 1;
        lpdwFaceNum[1] = 0;
        lpdwFaceNum[2] = 0;

        FaceLiveDetect.jniLiveDetectProcess(frameBmpBuffer,lpdwFaceNum);

        return lpdwFaceNum[2];
    }

    /**
     * Expands the face box 1.2x in width and 1.5x in height, shifts it up by 10 pixels, then
     * slides it back inside a 480x640 frame. For example, left 100, top 200, right 300, bottom 400
     * becomes a 240x300 crop at (80, 140).
     */
    public static Bitmap cropFace(Bitmap srcBmp, FaceDetect.FaceRect rect){

        if(srcBmp == null || rect == null){
            return null;
        }

        int left    = rect.left;
        int top     = rect.top;
        int right   = rect.right;
        int bottom  = rect.bottom;

        LogUtil.i("info", "人脸特征框t=" + top + "b=" + bottom + "l=" + left + "r=" + right);

        // 取得人脸所占宽、高
        int curOrgWidth = right - left;
        int curOrgHeight = bottom - top;
        int curWidth = (int) (curOrgWidth * 1.2);
        int curHeight = (int) (curOrgHeight * 1.5);
        // diffHeight is half the added height, so the extra height is split evenly above and below
        // before the 10-pixel upward shift.
        int diffHeight = (curHeight - curOrgHeight) / 2;

        //固定图片的高度 根据此高度使人脸处于中心位置
        top = top - diffHeight - 10;
        bottom = bottom + diffHeight - 10;

        int diffWidth = (curWidth - curOrgWidth) / 2;
        left = left - diffWidth;
        right = right + diffWidth;

        // Clamping moves the box rather than shrinking it, so the crop keeps its size when there
        // is room; top and left are floored at 0 when the box is larger than the frame.
        if(top < 0){
            top = 0;
            bottom = top + curHeight;
        }
        if(bottom > 640){
            bottom = 640;
            top = bottom - curHeight;
            if(top < 0){
                top = 0;
            }
        }

        if(left < 0){
            left = 0;
            right = curWidth;
        }
        if(right > 480){
            right = 480;
            left = right - curWidth;
            if(left < 0){
                left = 0;
            }
        }
        // Width and height are recomputed after clamping, because flooring left or top at 0 can
        // shrink the box.
        curWidth = right - left;
        curHeight = bottom - top;

        // 裁剪ROI
        return Bitmap.createBitmap(srcBmp, left, top, curWidth, curHeight);
    }

    /**
     * The listener fields are static, so each setter below replaces the single listener shared by
     * all instances.
     */
    public interface FrameListener {

    }

    public interface EventListener {

    }

    public interface LowScoreListener {

        void onLowScore();

    }

    public interface GoodFaceListener {

        void onGoodFace();

    }

    public interface ThresholdListener {

        void onThresholdReached();

    }

    public interface DetectListener {

    }

    public interface DetectFailedListener {
        void onDetectFailed();
    }

    public interface MultiFaceListener {
        void onMultiFace();
    }

    public interface NoFaceListener {
        void onNoFace();
    }

    public interface CompleteListener {
        void onComplete();
    }

    public interface DetectErrorListener {
        void onDetectError();
    }

    public interface BadColorListener {
        void onBadColor();
    }

    public interface BadContinuityListener {
        void onBadContinuity();
    }

    public interface Bad3DListener {
        void onBad3DStructure();
    }

    public static LowScoreListener lowScoreListener;

    public static GoodFaceListener goodFaceListener;

    public static ThresholdListener thresholdListener;

    public static DetectListener detectListener;

    public static DetectFailedListener detectFailedListener;

    public static MultiFaceListener multiFaceListener;

    public static NoFaceListener noFaceListener;

    public static CompleteListener completeListener;

    public static DetectErrorListener detectErrorListener;

    public static BadColorListener badColorListener;

    public static BadContinuityListener badContinuityListener;

    public static Bad3DListener bad3DListener;

    public static EventListener eventListener;

    public void setBad3DListener(Bad3DListener bad3DListener) {
        this.bad3DListener = bad3DListener;
    }

    public void setBadColorListener(BadColorListener badColorListener) {
        this.badColorListener = badColorListener;
    }

    public void setBadContinuityListener(BadContinuityListener badContinuityListener) {
        this.badContinuityListener = badContinuityListener;
    }

    public void setDetectErrorListener(DetectErrorListener detectErrorListener) {
        this.detectErrorListener = detectErrorListener;
    }

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public void setNoFaceListener(NoFaceListener noFaceListener) {
        this.noFaceListener = noFaceListener;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setMultiFaceListener(MultiFaceListener multiFaceListener) {
        this.multiFaceListener = multiFaceListener;
    }

    public void setDetectListener(DetectListener detectListener) {
        this.detectListener = detectListener;
    }

    public void setDetectFailedListener(DetectFailedListener detectFailedListener) {
        this.detectFailedListener = detectFailedListener;
    }

    public void setThresholdListener(ThresholdListener thresholdListener) {
        this.thresholdListener = thresholdListener;
    }

    public void setGoodFaceListener(GoodFaceListener goodFaceListener) {
        this.goodFaceListener = goodFaceListener;
    }

    public void setLowScoreListener(LowScoreListener lowScoreListener) {
        this.lowScoreListener = lowScoreListener;
    }

    public static boolean interruptOnError;

    public static void setCurrentMethod(int method) {
        currentMethod = method;
    }

    public static void setWrapper(FaceLiveDetectWrapper wrapper) {
        LiveDetectHelper.wrapper = wrapper;
    }

    public static void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    /**
     * Any status other than NoFace or NotSingleFace is acted on only when exactly one face was
     * found; a single face also resets both streak counters.
     */
    public static void processFrame(byte[] data, FrameListener listener) {
        FaceLiveDetectWrapper.DetectResult result = new FaceLiveDetectWrapper.DetectResult();
        wrapper.process(data, result, faceRects, facePoints);
        int methodIdx = getFrameInterval();
        if (LiveDetect.DetectStatus.NoFace == result.status) {
            noFaceCount++;
            // Once the streak passes the limit with interruption off, the method returns without
            // resetting, so the count keeps growing and the same check repeats on each later
            // frame.
            if (noFaceCount > ValueUtils.getNoFaceNum()) {
                if (!ValueUtils.isNoFaceInterrupted()) {
                    return;
                }
                if (noFaceListener != null) {
                    noFaceListener.onNoFace();
                }
                // Resetting after the callback means that, with a limit of 3, the listener fires
                // on the 4th straight no-face frame and again 4 frames later.
                noFaceCount = 0;
            }
        } else if (LiveDetect.DetectStatus.NotSingleFace == result.status) {
            multiFaceCount++;
            if (multiFaceCount > ValueUtils.getMultiFaceNum()) {
                if (!ValueUtils.isMultiFaceInterrupted()) {
                    return;
                }
                if (multiFaceListener != null) {
                    multiFaceListener.onMultiFace();
                }
                multiFaceCount = 0;
            }
        } else {
            int haveFaces = result.faceCount;
            if (1 == haveFaces) {
                noFaceCount = 0;
                multiFaceCount = 0;
                // A frame counts as complete either when the wrapper reports IsLive, or when the
                // current method number is 0 and interruptOnError is set.
                if (LiveDetect.DetectStatus.IsLive == result.status || (0 == methodIdx && interruptOnError)) {
                    if (!isMethodSix) {
                        isMethodSix = true;
                        // Completion resets the method, the method-number field and the file index
                        // so the next run starts from the beginning.
                        setCurrentMethod(0);
                        LiveDetectHelper.setFrameInterval(10);
                        FileUtils.setTmpIndex(0);
                        if (completeListener != null) {
                            completeListener.onComplete();
                        }
                    }
                }else if (LiveDetect.DetectStatus.Bad3DStructure == result.status) {
                    if (bad3DListener != null) {
                        bad3DListener.onBad3DStructure();
                    }
                }else if (LiveDetect.DetectStatus.BadColor == result.status) {
                    if (badColorListener != null) {
                        badColorListener.onBadColor();
                    }
                }else if (LiveDetect.DetectStatus.BadContinuity == result.status) {
                    if (badContinuityListener != null) {
                        badContinuityListener.onBadContinuity();
                    }
                }else if ((LiveDetect.DetectStatus.FaceDetectError == result.status) || (LiveDetect.DetectStatus.BadMovementType == result.status) || (LiveDetect.DetectStatus.LiveDetectError == result.status)) {
                    if (detectErrorListener != null) {
                        detectErrorListener.onDetectError();
                    }
                }
            }
        }
    }

    /**
     * methods must hold at least one entry; its first value becomes the method number that
     * processFrame reads.
     */
    public static void switchMethod(int[] methods) {

        LogUtil.i(TAG, "328  methodIdx[0] = "+methods[0]);
        // Method 6 sets the completion flag, so processFrame will not fire completeListener while
        // that method is active.
        if(6 == methods[0]) {
            isMethodSix=true;
        }else{
            isMethodSix=false;
        }
        LiveDetectHelper.setFrameInterval(methods[0]);
        if (wrapper != null) {
            wrapper.setMethods(methods);
        } else {
            LogUtil.i(TAG, "mFaceLiveDetectWrapper is null");
        }
    }

    public static FileUtils.FileCallback fileCallback = new FileUtils.FileCallback() {
    };

    /**
     * Needs start to have created faceDetect. On success the source bitmap is recycled and must
     * not be used again; on failure it is left intact.
     */
    public static boolean detectAndSave(Bitmap bitmapSrc,String image_path) {

        // The buffer holds 4 bytes per pixel, and copyPixelsToBuffer throws if the bitmap's pixel
        // data is larger than that.
        int size = bitmapSrc.getWidth() * bitmapSrc.getHeight() * 4;
        ByteBuffer buffer = ByteBuffer.allocate(size);
        bitmapSrc.copyPixelsToBuffer(buffer);
        byte[] rgb = buffer.array();

        byte[] mPicData = new byte[bitmapSrc.getWidth() * bitmapSrc.getHeight()];
        LiveDetectHelper.faceDetect.rgbToYuv(rgb,mPicData,bitmapSrc.getWidth(), bitmapSrc.getHeight());
        Rect faceRect = new Rect();
        faceRect.left    = 0;
        faceRect.top     = 0;
        faceRect.right   = bitmapSrc.getWidth();
        faceRect.bottom  = bitmapSrc.getHeight();

        int width   = bitmapSrc.getWidth();
        int height  = bitmapSrc.getHeight();
        int minWndSize      = 40;
        int rotateMode      = 1;
        int maxfaceNum[]     = new int[1];
        maxfaceNum[0] = 20;

        // A local array that hides the static faceRects field, so the shared buffers are not
        // touched here.
        FaceDetect.FaceRect faceRects[] = new FaceDetect.FaceRect[maxfaceNum[0]];
        for (int i = 0; i < faceRects.length; i++) {
            faceRects[i] = new FaceDetect.FaceRect();
        }

        LiveDetectHelper.faceDetect.detectFaces(rotateMode, mPicData, width, height,
                faceRect, minWndSize, width, faceRects, maxfaceNum);

        int left = faceRects[0].left;
        int top = faceRects[0].top;
        int right = faceRects[0].right;
        int bottom = faceRects[0].bottom;

        // An all-zero first rectangle is treated as no face found, and nothing is saved.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return false;
        } else {
            left = faceRects[0].left;
            // 保存图片
            FileUtils.savePicBySizeAndPath(cropFace(bitmapSrc,faceRects[0]),6, image_path);
            bitmapSrc.recycle();
            bitmapSrc.recycle();
            System.gc();
            return true;
        }
    }

    /**
     * Returns width*height bytes, one per pixel, which is the buffer size that the detectors here
     * expect.
     */
    public static byte[] bitmapToYuv(Bitmap bitmapSrc,int width,int height){

        // 将bitmap转化为RGB
        int size = width * height * 4;
        ByteBuffer buffer = ByteBuffer.allocate(size);
        bitmapSrc.copyPixelsToBuffer(buffer);
        byte[] rgb = buffer.array();

        // 将RGB转化为YUV
        byte[] mPicData = new byte[width * height];
        LiveDetectHelper.faceDetect.rgbToYuv(rgb,mPicData,width, height);
        System.gc();
        return mPicData;
    }

    /**
     * Returns the eye info without touching counters or listeners when checkRect is false.
     * Otherwise it returns null and fires detectFailedListener when the face is outside rectSrc.
     */
    public static FaceDetect.FaceEyesInfo detectAndCheck(FaceDetect.FaceRect rectSrc, byte[] data,boolean checkRect){

        FaceLiveDetectWrapper.DetectResult result = new FaceLiveDetectWrapper.DetectResult();
        // Only the status from this wrapper pass is used below; the face box comes from the
        // separate detectFaces call that follows.
        wrapper.process(data, result, faceRects, facePoints);
        int bitWidth = 480;
        int bitHeight = 640;
        Rect faceRect = new Rect();
        faceRect.left    = 0;
        faceRect.top     = 0;
        faceRect.right   = bitWidth;
        faceRect.bottom  = bitHeight;
        int width   = bitWidth;
        int height  = bitHeight;
        int minWndSize      = 40;
        int rotateMode      = 1;
        int maxfaceNum[]     = new int[1];
        maxfaceNum[0] = 20;
        // This replaces the shared 10-entry faceRects field with a new 20-entry array, which later
        // processFrame calls then pass to the wrapper.
        faceRects = new FaceDetect.FaceRect[maxfaceNum[0]];
        for (int i = 0; i < faceRects.length; i++) {
            faceRects[i] = new FaceDetect.FaceRect();
        }
        faceDetect.detectFaces(rotateMode, data, width, height, faceRect, minWndSize,
                width, faceRects, maxfaceNum);

        FaceDetect.FaceEyesInfo mFaceEyesRects = new FaceDetect.FaceEyesInfo();

        // Eye detection always uses the first detected rectangle, whether or not detectFaces found
        // a face.
        int eyesRooms[] = new int[4];
        eyesRooms[0]=faceRects[0].left;
        eyesRooms[1]=faceRects[0].top;
        eyesRooms[2]=faceRects[0].right;
        eyesRooms[3]=faceRects[0].bottom;

        faceDetect.detectEyes(data, eyesRooms,mFaceEyesRects, width, height);
        if(!checkRect){
            return mFaceEyesRects;
        }
        boolean bline = true;
        // Containment is tested only when detectFaces left a positive count in maxfaceNum[0] and
        // the wrapper did not report BadContinuity.
        if (maxfaceNum[0] > 0 && LiveDetect.DetectStatus.BadContinuity != result.status) {
            int fr_r = width;
            FaceDetect.FaceRect rcTmpFace = rectSrc;

            // 检测到的人脸框需位于给定区域内（水平方向镜像）
            int mirroredLeft = fr_r - faceRects[0].right;
            int mirroredRight = fr_r - faceRects[0].left;
            int faceTop = faceRects[0].top;
            int faceBottom = faceRects[0].bottom;

            if (rcTmpFace.left <= mirroredLeft && rcTmpFace.top <= faceTop
                    && rcTmpFace.right >= mirroredRight && rcTmpFace.bottom >= faceBottom) {
                bline = true;
            } else {
                bline = false;
            }
        }else{
            bline = false;
        }
        if (bline) {
            // goodFaceListener fires for each frame with a score above 80. A score of exactly 80
            // counts as low and restarts the streak.
            if (mFaceEyesRects.score > 80) {

                if (goodFaceListener != null) {
                    goodFaceListener.onGoodFace();
                }
                goodFrameCount++;
            } else {
                goodFrameCount = 0;
                if (lowScoreListener != null) {
                    lowScoreListener.onLowScore();
                }
            }
            // The threshold listener fires once each time the streak reaches the limit, and the
            // streak then restarts from zero.
            if (goodFrameCount >= ValueUtils.getThresholdFacesNum()) {
                goodFrameCount = 0;
                if (thresholdListener != null) {
                    thresholdListener.onThresholdReached();
                }
            }
        } else {
            goodFrameCount = 0;
            if (detectFailedListener != null) {
                detectFailedListener.onDetectFailed();
            }
            return null;
        }

        return mFaceEyesRects;
    }

    public static int getFrameInterval() {
        return frameInterval;
    }

    public static void setFrameInterval(int frameInterval) {
        LiveDetectHelper.frameInterval = frameInterval;
    }

    public static void setInterruptOnError(boolean interrupt) {
        interruptOnError = interrupt;
    }

    public static FaceLiveDetectWrapper getWrapper() {
        return wrapper;
    }

    /**
     * Lets callers restart the good-frame streak, for example before a new capture.
     */
    public static void resetGoodFrames() {
        goodFrameCount = 0;
    }
}
