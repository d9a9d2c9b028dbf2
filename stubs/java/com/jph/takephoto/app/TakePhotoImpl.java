/*
 * Stand-in for TakePhoto 4.0.x (com.jph.takephoto), which no registry serves.
 * Written from this app's calls only: picks images through TakePhoto's own gallery screen or the
 * system picker, compresses them when asked, and reports to the TakePhotoActivity. The camera is a
 * device this stand-in does not drive: a capture request fails with a message.
 */
package com.jph.takephoto.app;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_PICK = 0x7a01;
    private static final int REQUEST_OWN_GALLERY = 0x7a02;

    private final TakePhotoActivity activity;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private TakePhotoOptions options = new TakePhotoOptions.Builder().create();

    TakePhotoImpl(TakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.options = options;
    }

    @Override
    public void onPickMultiple(int limit) {
        if (options.isWithOwnGallery()) {
            Intent intent = new Intent(activity, GalleryActivity.class);
            intent.putExtra(GalleryActivity.EXTRA_LIMIT, limit);
            activity.startActivityForResult(intent, REQUEST_OWN_GALLERY);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // With the system picker, the limit only switches multiple selection on or off, so
            // more than limit images can come back, unlike TakePhoto, whose picks stay within the
            // limit.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
            activity.startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        // Unlike TakePhoto, which starts the camera and saves the shot to outPutUri, this stub
        // ignores outPutUri and calls takeFail at once, before returning, with an empty image
        // list.
        activity.takeFail(new TResult(new ArrayList<TImage>()), "相机不可用");
    }

    /** Handles the picker's result; false if the request was not TakePhoto's. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK && requestCode != REQUEST_OWN_GALLERY) {
            return false;
        }
        if (resultCode != TakePhotoActivity.RESULT_OK || data == null) {
            activity.takeCancel();
            return true;
        }
        final ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == REQUEST_OWN_GALLERY) {
                for (String path : data.getStringArrayListExtra(GalleryActivity.EXTRA_PATHS)) {
                    images.add(new TImage(path));
                }
            } else {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        images.add(new TImage(toFile(clip.getItemAt(i).getUri())));
                    }
                } else if (data.getData() != null) {
                    images.add(new TImage(toFile(data.getData())));
                }
            }
        } catch (IOException e) {
            activity.takeFail(new TResult(images), "读取图片失败: " + e.getMessage());
            return true;
        }
        if (compressConfig == null) {
            activity.takeSuccess(new TResult(images));
        } else {
            compressAll(images);
        }
        return true;
    }

    /** A file path for the uri: file:// as is, anything else copied into the cache. */
    private String toFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File target = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return target.getAbsolutePath();
    }

    private void compressAll(final ArrayList<TImage> images) {
        final ProgressDialog dialog = showCompressDialog ? ProgressDialog.show(activity, null, "正在压缩照片...") : null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                for (TImage image : images) {
                    try {
                        image.setCompressPath(compress(image.getOriginalPath()));
                    } catch (IOException e) {
                        error = "压缩失败: " + e.getMessage();
                    }
                }
                final String failure = error;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (failure == null) {
                            activity.takeSuccess(new TResult(images));
                        } else {
                            activity.takeFail(new TResult(images), failure);
                        }
                    }
                });
            }
        }).start();
    }

    /** Scales the image so its longest side is at most maxPixel, then lowers JPEG quality until it fits maxSize. */
    private String compress(String path) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (longest / (decode.inSampleSize * 2) >= compressConfig.getMaxPixel() && decode.inSampleSize < 64) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > compressConfig.getMaxPixel()) {
            float scale = compressConfig.getMaxPixel() / (float) side;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > compressConfig.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File target = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(),
                "compress_" + System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bytes.writeTo(out);
        }
        return target.getAbsolutePath();
    }
}
