package com.vellevo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.vellevo.R;
import com.vellevo.TestBackend;
import com.vellevo.model.DocumentListResponse.DocumentListResponse;
import com.vellevo.model.FolderListRespnse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentsJobTest {

    @Test
    public void aFolderIsMadeFilledFromTheCameraAndAFileAndRemovedAtTheServer() throws Exception {
        PatientDocumentDetailActivity documents = JobSteps.open(JobSteps.dashboard("asha@example.com", "Secret@123"),
                R.id.ll_medical_data_storage, PatientDocumentDetailActivity.class);
        String name = "Scans " + System.nanoTime();

        documents.findViewById(R.id.btn_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_create).performClick();
        assertEquals(documents.getString(R.string.please_enter_folder_name), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edt_folder_name)).setText(name);
        dialog.findViewById(R.id.btn_create).performClick();
        TestBackend.settle();
        int folderId = folderId(name);

        JobSteps.row(documents.findViewById(R.id.rv_patient), R.id.txt_name, name).itemView.performClick();
        PatientDocumentActivity folder = JobSteps.next(documents, PatientDocumentActivity.class);
        assertEquals(View.VISIBLE, folder.findViewById(R.id.txtNoData).getVisibility());

        // A photo taken with the camera: the camera writes it where CameraPhoto said, and the screen
        // compresses it, wraps it in a PDF and uploads that.
        shadowOf(folder.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        folder.findViewById(R.id.img_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult camera = shadowOf(folder).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        writePhoto(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(folder).receiveResult(camera.intent, Activity.RESULT_OK, null);
        TestBackend.settle();

        // A picture already on the phone, chosen in the MyCare folder.
        File picture = new File(new File(Environment.getExternalStorageDirectory(), "MyCare"), "scan-" + System.nanoTime() + ".jpg");
        picture.getParentFile().mkdirs();
        writePhoto(picture);
        folder.findViewById(R.id.img_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_upload).performClick();
        ListView files = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            if (files.getAdapter().getItem(i).toString().equals(picture.getName())) files.performItemClick(null, i, i);
        }
        TestBackend.settle();

        List<DocumentListResponse.Datum> uploaded = documents(folderId, "0");
        assertEquals(2, uploaded.size());
        for (DocumentListResponse.Datum document : uploaded) assertTrue(document.getFilename().endsWith(".pdf"));
        RecyclerView list = folder.findViewById(R.id.lstDocument);
        JobSteps.row(list, R.id.txt_file_name, uploaded.get(0).getTitle());

        swipeLeft(list, 0);
        TestBackend.settle();
        assertEquals(1, documents(folderId, "0").size());
        assertEquals(1, list.getAdapter().getItemCount());

        folder.finish();
        JobSteps.row(documents.findViewById(R.id.rv_patient), R.id.txt_name, name).itemView.findViewById(R.id.img_popup_icon).performClick();
        choose(R.id.remove);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        TestBackend.settle();
        assertFalse(folderNames().contains(name));
    }

    // ---------------------------------------------------------------- helpers

    private static void writePhoto(File file) throws Exception {
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Picks an item of the popup menu that the screen showed last. */
    private static void choose(int itemId) {
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                items.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("the popup has no such item");
    }

    /** Swipes a row of a list to the left, as ItemTouchHelper reports it to the screen's callback. */
    private static void swipeLeft(RecyclerView list, int position) throws Exception {
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i)))
                        .onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
                return;
            }
        }
        throw new AssertionError("the list has no swipe");
    }

    /** The server's folders, read a second time through the app's own client. */
    private static List<String> folderNames() throws Exception {
        List<String> names = new ArrayList<>();
        for (FolderListRespnse.Datum folder : folders()) names.add(folder.getDocumentType());
        return names;
    }

    private static List<FolderListRespnse.Datum> folders() throws Exception {
        return RetrofitRestClient_Encryption.getInstance().getFontList(JobSteps.session()).execute().body().getData();
    }

    private static int folderId(String name) throws Exception {
        for (FolderListRespnse.Datum folder : folders()) {
            if (folder.getDocumentType().equals(name)) return folder.getId();
        }
        throw new AssertionError("the server has no folder " + name);
    }

    /** The server's documents of a folder, at its top ("0") or in one of its sub-folders. */
    private static List<DocumentListResponse.Datum> documents(int folderId, String subFolderId) throws Exception {
        JsonObject request = JobSteps.session();
        request.addProperty("document_type_id", String.valueOf(folderId));
        request.addProperty("prescription_type", subFolderId);
        DocumentListResponse answer = RetrofitRestClient_Encryption.getInstance().getDocumentListApi(request).execute().body();
        return answer.getData() == null ? new ArrayList<>() : answer.getData();
    }
}
