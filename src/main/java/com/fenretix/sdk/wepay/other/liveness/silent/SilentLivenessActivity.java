/*
 * Runs a silent face liveness check on a camera preview, using the SDK named in the imports, and
 * returns the outcome as the activity result. After the base class sets up, onPostCreate starts
 * the SDK with a license and a model path built from the base class's packageName, and hands it
 * the listener. Each preview frame is passed to the SDK only once the shared ready flag is true.
 * The listener sets that flag when setup finishes, clears it on error or completion, and shows
 * tips while detection runs.
 */
package com.fenretix.sdk.wepay.other.liveness.silent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewParent;

import com.fenretix.sdk.wepay.R;
import com.sensetime.senseid.sdk.liveness.silent.OnLivenessListener;
import com.sensetime.senseid.sdk.liveness.silent.SilentLivenessApi;
import com.sensetime.senseid.sdk.liveness.silent.common.type.PixelFormat;
import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.silent.common.util.ImageUtil;
import com.sensetime.senseid.sdk.liveness.silent.type.FaceOcclusion;

import java.util.Arrays;
import java.util.List;

import app.net.ResultCodeMapper;
import app.net.BaseLivenessActivity;
import app.net.FaceCapture;
import app.net.StringUtils3;

public class SilentLivenessActivity extends BaseLivenessActivity {

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		final String packageName = BaseLivenessActivity.packageName;
		final String licensePath = StringUtils3.concat(new StringBuilder(), packageName, "SenseID_Liveness_Silent.lic");
		// The license path is built with a StringBuilder overload and the model path with a
		// two-string overload, both appending the file name to packageName.
		final String modelPath = StringUtils3.concat(packageName, "SenseID_Silent_Liveness.model");

		// Init Silent Liveness Lib
		SilentLivenessApi.init(this, licensePath, modelPath, livenessListener);
		SilentLivenessApi.setFaceDistanceRate(0.4f, 0.8f);
	}

	@Override
	public void onPreviewFrame(byte[] nv21, Camera camera) {
		// Frames are dropped until onInitialized sets ready, and again after onError or
		// onDetectOver clears it, so inputData is never called outside that window.
		if (!ready) {
			return;
		}
		// Detection area: the middle part of the preview's parent (or of the preview itself)
		int w = previewView.getWidth();
		int h = previewView.getHeight();
		final ViewParent parentView = previewView.getParent();
		// The parent's size overrides the preview's own size whenever a parent exists.
		if (parentView != null) {
			View pa = (View) parentView;
			w = pa.getWidth();
			h = pa.getHeight();
		}
		// For example, a 720 by 1280 parent gives the rectangle (120, 213) to (600, 1065).
		final Rect rect = new Rect(w / 6, h / 6, w / 6 * 5, h / 6 * 5);
		// getLocalVisibleRect writes faceFrameView's visible area into rect, so when that view is
		// visible, this result is what reaches getCropRect.
		faceFrameView.getLocalVisibleRect(rect);

		// invoke inputData method
		SilentLivenessApi.inputData(nv21, PixelFormat.NV21, cameraInfo.cameraId, previewView.getCropRect(rect),
				true,
				cameraInfo.getRotation());
	}

	// result callbacks
	public OnLivenessListener livenessListener = new OnLivenessListener() {
		long lastStatusUpdate = 0;

		@Override
		public void onInitialized() {
			ready = true;
		}

		@Override
		public void onError(ResultCode resultCode) {
			ready = false;
			setResult(ResultCodeMapper.toResultCode(resultCode));
			finish();
		}

		@Override
		public void onStatusUpdate(int detectionStatus, FaceOcclusion faceOcclusion, int observationStatus) {
			// Limits tip updates to one every 300 ms. The timestamp is only stored after a tip is
			// drawn, so skipped calls don't restart the wait.
			if (SystemClock.elapsedRealtime() - lastStatusUpdate < 300) {
				return;
			}
			tipText.setTextColor(Color.parseColor("#FF504D"));
			// Status 1 is checked first, then an observation status of -1, and only after that the
			// other detection statuses. Any of these can therefore mask the ones below it.
			if (detectionStatus == 1) {
				tipText.setText(R.string.common_tracking_missed);
				iconView.setImageResource(R.drawable.common_ic_notice_silent);
			} else if (observationStatus == -1) {
				tipText.setText(R.string.common_face_too_close);
				iconView.setImageResource(R.drawable.common_ic_closeto_silent);
			} else {
				if (detectionStatus == 2) {
					tipText.setText(R.string.common_tracking_out_of_bound);
					iconView.setImageResource(R.drawable.common_ic_notice_silent);
				} else if (detectionStatus == 3) {
					StringBuilder components = new StringBuilder();
					boolean hasPrevious = false;
					// An occlusion state of 2 marks a part as covered. The parts are joined with
					// "、", so a covered eye and mouth give "eye、mouth" inside the
					// common_tracking_covered text.
					if (faceOcclusion.getBrowOcclusionState() == 2) {
						components.append(getString(R.string.common_tracking_covered_brow));
						hasPrevious = true;
					}
					if (faceOcclusion.getEyeOcclusionState() == 2) {
						components.append(hasPrevious ? "、" : "");
						components.append(getString(R.string.common_tracking_covered_eye));
						hasPrevious = true;
					}
					if (faceOcclusion.getNoseOcclusionState() == 2) {
						components.append(hasPrevious ? "、" : "");
						components.append(getString(R.string.common_tracking_covered_nose));
						hasPrevious = true;
					}
					if (faceOcclusion.getMouthOcclusionState() == 2) {
						components.append(hasPrevious ? "、" : "");
						components.append(getString(R.string.common_tracking_covered_mouth));
					}
					tipText.setText(getString(R.string.common_tracking_covered,
							components.toString()));
					iconView.setImageResource(R.drawable.common_ic_notice_silent);
				} else {
					tipText.setText(observationStatus == 1 ? R.string.common_face_too_far : R.string.common_detecting);
					iconView.setImageResource(observationStatus == 1 ?
							R.drawable.common_ic_faraway_silent : R.drawable.common_ic_detection_silent);
				}
			}
			lastStatusUpdate = SystemClock.elapsedRealtime();
		}

		@Override
		public void onDetectOver(ResultCode resultCode, byte[] lastImage, List<byte[]> media, Rect faceRect) {
			// Clearing ready stops further frames from reaching the SDK after the result arrives.
			ready = false;
			// The first media image is saved whenever one exists, even when the result is not OK.
			if (media != null && !media.isEmpty()) {
				Bitmap bitmap = BitmapFactory.decodeByteArray(media.get(0), 0, media.get(0).length);
				ImageUtil.saveBitmapToFile(bitmap, BaseLivenessActivity.savedImagePath);
			}
			switch (resultCode) {
			case OK: {
				setResult(Activity.RESULT_OK);
				if (media != null && !media.isEmpty() && faceRect != null) {
					byte[] data = media.get(0);
					// The static FaceCapture fields are filled only on OK with both media and
					// faceRect present. They hold a copy of the bytes, not the list element
					// itself.
					FaceCapture.lastImage = Arrays.copyOf(data, data.length);
					FaceCapture.lastFaceRect = faceRect;
				}
				break;
			}
			default:
				// Every result other than OK is converted by ResultCodeMapper, just as in onError.
				setResult(ResultCodeMapper.toResultCode(resultCode));
				break;
			}
			finish();
		}
	};
}
