/*
 * Robolectric tests of the medical documents screens. Each test drives the app through taps, then
 * reads the server's state back through the app's own Retrofit client with the helpers at the end.
 * Native graphics mode makes the photos written by writePhoto real JPEG images that the screens
 * can decode. Folders and titles carry System.nanoTime so that runs against one backend do not
 * collide. folderWithADocument and addSubFolder set up server state directly, while choose and
 * swipeLeft drive the popup menus and swipe gestures the screens listen for.
 */
package com.vellevo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.vellevo.R;
import com.vellevo.TestBackend;
import com.vellevo.model.DocumentListResponse.DocumentListResponse;
import com.vellevo.model.FolderListRespnse;
import com.vellevo.model.PharmacyPrice_Response;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentsJobTest {

    @Test
    public void aFolderIsMadeFilledFromTheCameraAndAFileAndRemovedAtTheServer() throws Exception {
        // The test starts from the dashboard's medical data storage tile.
        PatientDocumentDetailActivity documents = JobSteps.open(JobSteps.dashboard("asha@example.com", "Secret@123"),
                R.id.ll_medical_data_storage, PatientDocumentDetailActivity.class);
        // The nanoTime suffix keeps each run's folder distinct, so the lookups by name find this
        // run's folder.
        String name = "Scans " + System.nanoTime();

        // The add button shows the new-folder dialog, which the latest-dialog lookup then returns.
        documents.findViewById(R.id.btn_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_create).performClick();
        // Creating with an empty name only shows a toast; the same dialog stays open and is used
        // again below.
        assertEquals(documents.getString(R.string.please_enter_folder_name), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edt_folder_name)).setText(name);
        dialog.findViewById(R.id.btn_create).performClick();
        TestBackend.settle();
        // The id is found on the server by name, which also proves the folder was created there.
        int folderId = folderId(name);

        JobSteps.row(documents.findViewById(R.id.rv_patient), R.id.txt_name, name).itemView.performClick();
        PatientDocumentActivity folder = JobSteps.next(documents, PatientDocumentActivity.class);
        // A new folder has no documents, so its no-data text is visible.
        assertEquals(View.VISIBLE, folder.findViewById(R.id.txtNoData).getVisibility());

        // A photo taken with the camera: the camera writes it where CameraPhoto said, and the screen
        // compresses it, wraps it in a PDF and uploads that.
        shadowOf(folder.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // img_add opens a chooser dialog whose camera and upload icons are tapped below.
        folder.findViewById(R.id.img_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_camera).performClick();
        // Running the main looper lets the permission check finish and the camera intent be
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        // The camera is started for a result, so it is read from the for-result queue rather than
        // with getNextStartedActivity.
        ShadowActivity.IntentForResult camera = shadowOf(folder).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme()); // Android 7 and later refuse to hand on a file:// Uri
        // The JPEG is written into the given Uri before the result is delivered, just as a camera
        // app would write it.
        writePhoto(folder.getContentResolver().openOutputStream(output));
        // The result carries no data intent, so the screen must read the photo from the output Uri
        // it chose itself.
        shadowOf(folder).receiveResult(camera.intent, Activity.RESULT_OK, null);
        TestBackend.settle();

        // A picture already on the phone, chosen in the MyCare folder.
        File picture = new File(new File(Environment.getExternalStorageDirectory(), "MyCare"), "scan-" + System.nanoTime() + ".jpg");
        // The folder may not exist on the emulated storage yet.
        picture.getParentFile().mkdirs();
        writePhoto(new FileOutputStream(picture));
        folder.findViewById(R.id.img_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_upload).performClick();
        // The upload icon shows an AlertDialog listing file names, and its ListView is reached
        // directly.
        ListView files = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            // Only the row whose text equals this run's file name is clicked.
            if (files.getAdapter().getItem(i).toString().equals(picture.getName())) files.performItemClick(null, i, i);
        }
        TestBackend.settle();

        // The camera photo and the chosen picture make two documents at the folder's top level
        // ("0").
        List<DocumentListResponse.Datum> uploaded = documents(folderId, "0");
        assertEquals(2, uploaded.size());
        // Both images must have been uploaded as PDFs.
        for (DocumentListResponse.Datum document : uploaded) assertTrue(document.getFilename().endsWith(".pdf"));
        RecyclerView list = folder.findViewById(R.id.lstDocument);
        // The server's first title must also appear in the screen's list.
        JobSteps.row(list, R.id.txt_file_name, uploaded.get(0).getTitle());
        assertEquals(2, list.getAdapter().getItemCount());

        // Swiping the first row to the left deletes that document at the server.
        swipeLeft(list, 0);
        TestBackend.settle();
        assertEquals(1, documents(folderId, "0").size());
        assertEquals(1, list.getAdapter().getItemCount());

        // Finishing the folder screen leaves the documents screen to act on.
        folder.finish();
        JobSteps.row(documents.findViewById(R.id.rv_patient), R.id.txt_name, name).itemView.findViewById(R.id.img_popup_icon).performClick();
        // The row's popup icon shows a menu; remove then asks for confirmation, which btnOk gives.
        choose(R.id.remove);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        TestBackend.settle();
        // The folder list is fetched again, so this checks the server rather than the screen.
        assertFalse(folderNames().contains(name));
    }

    @Test
    public void aRenamedDocumentAndSubFolderAreWhatTheServerThenLists() throws Exception {
        DashBoardActivity dashboard = JobSteps.dashboard("asha@example.com", "Secret@123");
        // The folder and its single document are made through the API; only the rename is done
        // through the screen.
        int folderId = folderWithADocument();
        // Three sub-folders are needed for the view-more link used below to appear.
        for (String sub : new String[]{"Blood", "Scans", "Letters"}) addSubFolder(folderId, sub);
        PatientDocumentActivity folder = openFolder(dashboard, folderId);

        RecyclerView list = folder.findViewById(R.id.lstDocument);
        String title = documents(folderId, "0").get(0).getTitle();
        // Using the only document's server title makes sure the popup is opened on the right row.
        JobSteps.row(list, R.id.txt_file_name, title).itemView.findViewById(R.id.img_popup_icon).performClick();
        choose(R.id.rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_folder_name)).setText("Knee MRI");
        dialog.findViewById(R.id.btn_create).performClick();
        TestBackend.settle();
        // The server's title must change to the new name.
        assertEquals("Knee MRI", documents(folderId, "0").get(0).getTitle());
        // The list must show the new title too.
        JobSteps.row(list, R.id.txt_file_name, "Knee MRI");

        // With three sub-folders the third row leads to all of them.
        JobSteps.row(folder.findViewById(R.id.recy_folderlist), R.id.txt_name, "Letters").itemView.findViewById(R.id.txt_viewmore).performClick();
        // The view-more link opens a screen listing all of the sub-folders.
        ViewmoreFolderActivity all = JobSteps.next(folder, ViewmoreFolderActivity.class);
        JobSteps.row(all.findViewById(R.id.recy_folderlist), R.id.txt_name, "Scans").itemView.findViewById(R.id.img_popup_icon).performClick();
        choose(R.id.rename);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_folder_name)).setText("Imaging");
        dialog.findViewById(R.id.btn_create).performClick();
        TestBackend.settle();
        // Both the new name and the absence of the old one are checked, so a copy under the new
        // name would fail.
        assertTrue(subFolderNames(folderId).contains("Imaging"));
        assertFalse(subFolderNames(folderId).contains("Scans"));
        // The all-folders screen must show the new name as well.
        JobSteps.row(all.findViewById(R.id.recy_folderlist), R.id.txt_name, "Imaging");
    }

    @Test
    public void aDocumentMovesIntoASubFolderAndOnToAnother() throws Exception {
        DashBoardActivity dashboard = JobSteps.dashboard("asha@example.com", "Secret@123");
        // addSubFolder returns each sub-folder's server id, which documents() needs below.
        int folderId = folderWithADocument();
        int blood = addSubFolder(folderId, "Blood");
        int scans = addSubFolder(folderId, "Scans");
        PatientDocumentActivity folder = openFolder(dashboard, folderId);
        String title = documents(folderId, "0").get(0).getTitle();

        JobSteps.row(folder.findViewById(R.id.lstDocument), R.id.txt_file_name, title).itemView.findViewById(R.id.img_popup_icon).performClick();
        choose(R.id.move);
        // The move dialog lists the folder's sub-folders; a row is picked first and then confirmed
        // with btn_ok.
        Dialog move = ShadowDialog.getLatestDialog();
        JobSteps.row(move.findViewById(R.id.recy_dialogfolder), R.id.txt_name, "Blood").itemView.performClick();
        move.findViewById(R.id.btn_ok).performClick();
        TestBackend.settle();
        // After the move the folder's top level holds nothing on the server.
        assertEquals(0, documents(folderId, "0").size());
        assertEquals(title, documents(folderId, String.valueOf(blood)).get(0).getTitle());
        // The folder's top level is empty on screen, so its no-data text is visible again.
        assertEquals(View.VISIBLE, folder.findViewById(R.id.txtNoData).getVisibility());

        // Tapping a sub-folder row opens SubFolderActivity.
        JobSteps.row(folder.findViewById(R.id.recy_folderlist), R.id.txt_name, "Blood").itemView.performClick();
        SubFolderActivity sub = JobSteps.next(folder, SubFolderActivity.class);
        JobSteps.row(sub.findViewById(R.id.recy_attachment), R.id.txt_file_name, title).itemView.findViewById(R.id.img_popup_icon).performClick();
        choose(R.id.move);
        move = ShadowDialog.getLatestDialog();
        JobSteps.row(move.findViewById(R.id.recy_dialogfolder), R.id.txt_name, "Scans").itemView.performClick();
        move.findViewById(R.id.btn_ok).performClick();
        TestBackend.settle();
        // The second move leaves the first sub-folder empty and puts the document in the other
        // one.
        assertEquals(0, documents(folderId, String.valueOf(blood)).size());
        assertEquals(title, documents(folderId, String.valueOf(scans)).get(0).getTitle());
    }

    @Test
    public void aDoctorsPrescriptionGoesOnToALaboratoryAndAFoldersDocumentToAPharmacyAndAChat() throws Exception {
        DashBoardActivity dashboard = JobSteps.dashboard("asha@example.com", "Secret@123");
        PatientDocumentDetailActivity documents = JobSteps.open(dashboard, R.id.ll_medical_data_storage, PatientDocumentDetailActivity.class);
        // The medical history tile opens the same doctor picker as the doctor-notes tile.
        SelectDoctorActivity doctors = JobSteps.open(documents, R.id.rl_medical_history, SelectDoctorActivity.class);
        JobSteps.row(doctors.findViewById(R.id.lstSelectDoctor), R.id.txt_doctor_name, "Dr. Rohan Mehta").itemView.performClick();
        MedicalDocumentActivity history = JobSteps.next(doctors, MedicalDocumentActivity.class);

        history.findViewById(R.id.btn_laboratory).performClick();
        // Asking for a laboratory with nothing selected only shows this toast.
        assertEquals("Please select prescription", ShadowToast.getTextOfLatestToast());
        RecyclerView.ViewHolder prescription = JobSteps.row(history.findViewById(R.id.lstDocument), R.id.txt_file_name, "prescription-2025-01-10.png");
        // A plain tap on the row opens the full image, while the radio button selects it.
        prescription.itemView.performClick();
        FullImageActivity image = JobSteps.next(history, FullImageActivity.class);
        // assertShowsPicture checks that the full-image screen shows the picture.
        JobSteps.assertShowsPicture(image);
        prescription.itemView.findViewById(R.id.radio_select).performClick();
        history.findViewById(R.id.btn_laboratory).performClick();
        LabActivity laboratories = JobSteps.next(history, LabActivity.class);
        // The selected prescription's id is handed on as an int extra; the default 0 makes a
        // missing extra fail.
        assertEquals(1, laboratories.getIntent().getIntExtra("PRESCRIPTION_ID", 0));

        int folderId = folderWithADocument();
        DocumentListResponse.Datum document = documents(folderId, "0").get(0);
        // In pharmacy mode the same documents screen is used for picking, so creating folders is
        // hidden.
        PatientDocumentDetailActivity picking = JobSteps.open(dashboard, R.id.li_pharmacy, PatientDocumentDetailActivity.class);
        assertEquals(View.GONE, picking.findViewById(R.id.btn_add).getVisibility());
        JobSteps.row(picking.findViewById(R.id.rv_patient), R.id.txt_name, folderName(folderId)).itemView.performClick();
        PatientDocumentActivity folder = JobSteps.next(picking, PatientDocumentActivity.class);
        folder.findViewById(R.id.btn_pharmacy).performClick();
        // Here the "select a prescription" notice appears as a snackbar rather than a toast.
        assertEquals(folder.getString(R.string.pleaseselect_prescreption), TestBackend.snackbarText(folder));
        JobSteps.row(folder.findViewById(R.id.lstDocument), R.id.txt_file_name, document.getTitle()).itemView.findViewById(R.id.radio_select).performClick();
        folder.findViewById(R.id.btn_pharmacy).performClick();
        PharmacyActivity pharmacies = JobSteps.next(folder, PharmacyActivity.class);
        // The pharmacy is chosen with its checkbox before the send button is pressed.
        JobSteps.row(pharmacies.findViewById(R.id.lstPharmacy), R.id.txt_pharmacy_name, "WellCare Pharmacy").itemView.findViewById(R.id.cb_select).performClick();
        pharmacies.findViewById(R.id.btn_send).performClick();
        TestBackend.settle();
        assertEquals("Prescription sent successfully", ShadowToast.getTextOfLatestToast());
        // The prescription counts as sent when any quote in the patient's pharmacy price list
        // names this document's file.
        boolean quoted = false;
        for (PharmacyPrice_Response.Datum quote : RetrofitRestClient_Encryption.getInstance().getPricelist_pharmacy(JobSteps.session()).execute().body().getData()) {
            quoted |= document.getFilename().equals(quote.getPrescription());
        }
        assertTrue(quoted);

        // In a chat, the plus opens the same folders to pick an existing document for the doctor.
        ConnectedDoctorActivity connected = JobSteps.open(dashboard, R.id.li_doctorrecent, ConnectedDoctorActivity.class);
        JobSteps.row(connected.findViewById(R.id.recy_connect), R.id.txt_doctor_name, "Dr. Priya Nair").itemView.findViewById(R.id.iv_chat).performClick();
        ChatActivity chat = JobSteps.next(connected, ChatActivity.class);
        // The chat's plus opens the existing documents screen, which lists the same folders.
        ExistingDocument_Activity existing = JobSteps.open(chat, R.id.llPluse, ExistingDocument_Activity.class);
        JobSteps.row(existing.findViewById(R.id.rv_folderlist), R.id.txt_name, folderName(folderId)).itemView.performClick();
        PatientDocumentActivity attaching = JobSteps.next(existing, PatientDocumentActivity.class);
        // When attaching, uploading is hidden.
        assertEquals(View.GONE, attaching.findViewById(R.id.img_add).getVisibility());
        JobSteps.row(attaching.findViewById(R.id.lstDocument), R.id.txt_file_name, document.getTitle()).itemView.performClick();
        // Tapping a document starts the chat again, with the file name and the doctor's String id.
        Intent back = shadowOf(attaching).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(document.getFilename(), back.getStringExtra("FILE_NAME"));
        assertEquals("2", back.getStringExtra("DOCTOR_ID"));
    }

    // ---------------------------------------------------------------- helpers

    /** A new folder holding one uploaded document, made through the app's own client. */
    private static int folderWithADocument() throws Exception {
        // The unique name lets folderId find this folder afterwards.
        String name = "Folder " + System.nanoTime();
        JsonObject request = JobSteps.session();
        request.addProperty("document_type", name);
        // The reply is not checked here; folderId fails if the folder was not made.
        RetrofitRestClient_Encryption.getInstance().getNewFolderApi(request).execute();
        int folderId = folderId(name);
        request = JobSteps.session();
        request.addProperty("title", "MyCare_" + System.nanoTime());
        // document_type carries the folder name when creating a folder but the folder id when
        // adding a document.
        request.addProperty("document_type", String.valueOf(folderId));
        request.addProperty("caption", "MyCare");
        // The filename field holds the file content inline as a string.
        request.addProperty("filename", "JVBERi0xLjQK");
        RetrofitRestClient_Encryption.getInstance().addDocumentApi(request).execute();
        return folderId;
    }

    /**
     * Creates the sub-folder and then finds its id by name. prescription_type carries the name
     * here, while documents() puts a sub-folder id in the same field.
     */
    private static int addSubFolder(int folderId, String name) throws Exception {
        JsonObject request = JobSteps.session();
        request.addProperty("document_type_id", String.valueOf(folderId));
        request.addProperty("prescription_type", name);
        RetrofitRestClient_Encryption.getInstance().getSubFolderApi(request).execute();
        for (FolderListRespnse.Datum sub : subFolders(folderId)) {
            // With duplicate names, the first match is returned.
            if (sub.getDocumentType().equals(name)) return sub.getId();
        }
        throw new AssertionError("the server has no sub-folder " + name);
    }

    /**
     * Resolves a folder id to the name its list row shows, for finding rows by text.
     */
    private static String folderName(int folderId) throws Exception {
        for (FolderListRespnse.Datum folder : folders()) {
            if (folder.getId() == folderId) return folder.getDocumentType();
        }
        throw new AssertionError("the server has no folder " + folderId);
    }

    /** Opens the folder from the dashboard's medical documents. */
    private static PatientDocumentActivity openFolder(DashBoardActivity dashboard, int folderId) throws Exception {
        // The name is fetched first so the documents screen's row can be found by its text.
        String name = folderName(folderId);
        PatientDocumentDetailActivity documents = JobSteps.open(dashboard, R.id.ll_medical_data_storage, PatientDocumentDetailActivity.class);
        JobSteps.row(documents.findViewById(R.id.rv_patient), R.id.txt_name, name).itemView.performClick();
        return JobSteps.next(documents, PatientDocumentActivity.class);
    }

    private static List<FolderListRespnse.Datum> subFolders(int folderId) throws Exception {
        JsonObject request = JobSteps.session();
        request.addProperty("document_type_id", String.valueOf(folderId));
        // Returns the server's sub-folders of one folder.
        return RetrofitRestClient_Encryption.getInstance().getSubFolderListApi(request).execute().body().getData();
    }

    private static List<String> subFolderNames(int folderId) throws Exception {
        List<String> names = new ArrayList<>();
        for (FolderListRespnse.Datum sub : subFolders(folderId)) names.add(sub.getDocumentType());
        return names;
    }

    /**
     * Writes a solid-colour 120 by 80 JPEG at quality 90; try-with-resources closes the caller's
     * stream so the file is complete before it is read.
     */
    private static void writePhoto(OutputStream stream) throws Exception {
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(30, 120, 200));
        try (OutputStream out = stream) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Picks an item of the popup menu that the screen showed last. */
    private static void choose(int itemId) {
        // Robolectric keeps the latest popup window; its content view is taken to be the menu's
        // ListView.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are matched by menu item id, not by title.
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                items.performItemClick(null, i, i);
                // Running the main looper lets the item's handler run, including any dialog it
                // shows.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Thrown when the latest popup has no item with that id.
        throw new AssertionError("the popup has no such item");
    }

    /** Swipes a row of a list to the left, as ItemTouchHelper reports it to the screen's callback. */
    private static void swipeLeft(RecyclerView list, int position) throws Exception {
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            // ItemTouchHelper adds itself to the list as an item decoration, which is how it is
            // found here.
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                // The callback is read from the private mCallback field by reflection, and
                // onSwiped is called on it directly with the row at that position.
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i)))
                        .onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
                return;
            }
        }
        // Thrown when the list has no ItemTouchHelper attached.
        throw new AssertionError("the list has no swipe");
    }

    /** The server's folders, read a second time through the app's own client. */
    private static List<String> folderNames() throws Exception {
        List<String> names = new ArrayList<>();
        // Names are collected so a test can check that a folder is present or absent.
        for (FolderListRespnse.Datum folder : folders()) names.add(folder.getDocumentType());
        return names;
    }

    private static List<FolderListRespnse.Datum> folders() throws Exception {
        // getFontList returns the patient's top-level folders for the session.
        return RetrofitRestClient_Encryption.getInstance().getFontList(JobSteps.session()).execute().body().getData();
    }

    private static int folderId(String name) throws Exception {
        for (FolderListRespnse.Datum folder : folders()) {
            // With duplicate names, the first match is returned.
            if (folder.getDocumentType().equals(name)) return folder.getId();
        }
        throw new AssertionError("the server has no folder " + name);
    }

    /** The server's documents of a folder, at its top ("0") or in one of its sub-folders. */
    private static List<DocumentListResponse.Datum> documents(int folderId, String subFolderId) throws Exception {
        JsonObject request = JobSteps.session();
        request.addProperty("document_type_id", String.valueOf(folderId));
        // prescription_type carries the sub-folder id, and "0" means the folder's top level.
        request.addProperty("prescription_type", subFolderId);
        DocumentListResponse answer = RetrofitRestClient_Encryption.getInstance().getDocumentListApi(request).execute().body();
        // A null data list is treated as empty, so a folder with no documents yields a size of 0
        // rather than an exception.
        return answer.getData() == null ? new ArrayList<>() : answer.getData();
    }
}
