/*
 * Each path gets a handler that reads the request's fields through Request, finds rows in the
 * server's in-memory JSON tables, changes those rows in place and answers 200, or 301 with a
 * message the app shows. The state that handlers share lives in those rows. The signed-in user's
 * wallet_balance is changed only through transaction(), which both debit and credit go through and
 * which logs one wallet_transactions row per change. A booking is expected to follow its payment:
 * walletv1/doctor-payment records debits with an empty appointment_id, and appointment-addv1 links
 * them to the new appointment by doctor and date-time through claimPayment, so a cancellation can
 * refund them. A pharmacy quote can be paid or set to cash on delivery only while its status is
 * "Pay". Either way it gets a six-digit code, and redeem needs that code to mark the prescription
 * redeemed. Expiry and coupon validity compare "yyyy-MM-dd" strings against the date part of
 * now().
 */
package com.vellevo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The backend stand-in's care paths (see BackendServer): appointments and their slots, wallet
 * payments, coupons, prescriptions with their pharmacy and laboratory quotes and reports, the
 * patient's folders and documents, and the doctors' notes. Tables: appointments, prescriptions,
 * quotes (a pharmacy's rows have pharmacy_id, a laboratory's laboratory_id), lab_reports, folders,
 * sub_folders, documents, doctor_notes, audio_notes, coupons; payments debit users.wallet_balance
 * and add wallet_transactions rows. Stored files (prescriptions' filepath, quotes' prescription and
 * price images, lab_reports' report, documents' filename, audio_notes' audio) are paths, answered
 * under the server's base address (BackendServer.fileUrl).
 */
class CareRoutes {

    static final String TAKEN = "This time slot is already booked. Please choose another time.";
    static final String SHORT = "There is not enough balance in your wallet.";
    static final String PAID = "This quote has already been paid.";
    private static final Random RANDOM = new Random();

    static void register(BackendServer server) {
        // appointments
        server.route("appointmentv1/appointment-booking", CareRoutes::bookedSlots);
        server.route("appointment/appointment-payment-check", CareRoutes::checkAppointment);
        server.route("appointmentv1/appointment-addv1", CareRoutes::addAppointment);
        server.route("appointmentv1/reminder-list", CareRoutes::appointmentList);
        server.route("appointmentv1/patient-confirm-status", CareRoutes::cancelAppointment);
        // payments and coupons
        server.route("walletv1/doctor-payment", CareRoutes::appointmentPayment);
        server.route("wallet/doctor-payment", r -> appointmentFee(r, "D"));
        server.route("wallet/hospital-payment", r -> appointmentFee(r, "H"));
        server.route("wallet/laboratory-payment", CareRoutes::laboratoryPayment);
        server.route("wallet/pharmacy-payment", CareRoutes::pharmacyPayment);
        server.route("laboratoriesv1/update-status", CareRoutes::laboratoryCod);
        server.route("patient-preferred-pharmacy-infov1/update-status", CareRoutes::pharmacyCod);
        server.route("physician-infov1/appoinment-amount", r -> connectionPayment(r, "Connection fee", true));
        server.route("physician-infov1/appoinment-amount-qr", r -> connectionPayment(r, "QR scan fee", false));
        server.route("user/get-coupon-detail", CareRoutes::coupon);
        // prescriptions, quotes and reports
        server.route("prescription/prescription-status", CareRoutes::prescriptionStatus);
        server.route("prescription/prescription-status-newv1", CareRoutes::prescriptionsByDate);
        server.route("prescription/patient-prescription-detail", CareRoutes::prescriptionDetail);
        server.route("prescription/redeem-pharmacy", CareRoutes::redeem);
        server.route("patient-preferred-pharmacy-info/send-pharmacy-prescription",
                r -> send(r, "pharmacies", "pharmacy_id", "pharmacy"));
        server.route("laboratories/send-laboratories-prescription",
                r -> send(r, "laboratories", "laboratory_id", "laboratory"));
        server.route("patient-preferred-pharmacy-info/pharmacy-prescription", CareRoutes::pharmacyQuotes);
        server.route("laboratories/laboratory-prescription-select", CareRoutes::laboratoryQuotes);
        server.route("laboratories/laboratories-prescription-list", CareRoutes::prescriptionsForLab);
        server.route("laboratories/laboratories-status", CareRoutes::sendListedToLab);
        server.route("laboratories/laboratory-report", CareRoutes::labReports);
        server.route("prescriptionv1/patient-medical-history", CareRoutes::medicalHistory);
        server.route("physician-infov1/physician-list-all", CareRoutes::doctorsWithRecords);
        // folders and documents
        server.route("patient-uploaded-medical-documents/document-type-list", CareRoutes::folders);
        server.route("patient-uploaded-medical-documents/add-document-type", CareRoutes::addFolder);
        server.route("patient-uploaded-medical-documentsv1/add-document-type-folder", CareRoutes::addFolder);
        server.route("patient-uploaded-medical-documents/document-type-rename", CareRoutes::renameFolder);
        server.route("patient-uploaded-medical-documents/document-type-delete", CareRoutes::deleteFolder);
        server.route("prescription/prescription-type-list", CareRoutes::subFolders);
        server.route("prescription/add-prescription-type", CareRoutes::addSubFolder);
        server.route("patient-uploaded-medical-documents/sub-folder-rename", CareRoutes::renameSubFolder);
        server.route("patient-uploaded-medical-documents/sub-folder-delete", CareRoutes::deleteSubFolder);
        server.route("patient-uploaded-medical-documents/document-add", CareRoutes::addDocument);
        server.route("patient-uploaded-medical-documents/document-list-new", CareRoutes::documents);
        server.route("patient-uploaded-medical-documents/prescription-type-rename", CareRoutes::renameDocument);
        server.route("patient-uploaded-medical-documents/sub-type-rename", CareRoutes::renameDocument);
        server.route("patient-uploaded-medical-documents/move-prescription", CareRoutes::moveDocument);
        server.route("patient-uploaded-medical-documents/document-delete", CareRoutes::deleteDocument);
        server.route("patient-uploaded-medical-documents/prescription-type-delete", CareRoutes::deleteDocument);
        server.route("prescription/count-patient-document", CareRoutes::documentCount);
        // doctor's notes
        server.route("physicians-commentsv1/get-comment", r -> notes(r, "doctor_notes", "comment"));
        server.route("physicians-commentsv1/get-audio", r -> notes(r, "audio_notes", "audio"));
    }

    // ---------------------------------------------------------------- appointments

    /** The taken times of a doctor on a day, on the app's 15-minute grid ("HH:mm"). */
    private static JsonObject bookedSlots(Request r) {
        String doctorId = r.text("dr_user_id");
        JsonArray data = new JsonArray();
        for (JsonObject a : rows(r, "appointments")) {
            if (!live(a) || !str(a, "appointment_date").equals(r.text("appointment_date"))) continue;
            if (str(a, "doctor_id").equals(doctorId) || str(a, "conferance_user_id").equals(doctorId)) {
                JsonObject slot = new JsonObject();
                slot.addProperty("doctor_id", doctorId);
                slot.addProperty("appointment_time", str(a, "appointment_time"));
                data.add(slot);
            }
        }
        return Request.ok("Booked slots", data);
    }

    /** Whether the doctor's appointments are paid ("Y") or free ("N"); a taken time is refused. */
    private static JsonObject checkAppointment(Request r) {
        JsonObject doctor = doctor(r, r.text("dr_user_id"));
        if (doctor == null) return Request.answer(301, "Doctor not found");
        String[] slot = slot(r.text("appointment_datetime"));
        if (slot != null && taken(r, r.text("dr_user_id"), slot)) return Request.answer(301, TAKEN);
        JsonObject answer = Request.answer(200, "Appointment check");
        answer.addProperty("data", number(str(doctor, "consultant_fee", "fees")) > 0 ? "Y" : "N");
        return answer;
    }

    private static JsonObject addAppointment(Request r) {
        String[] slot = slot(r.text("appointment_datetime"));
        if (slot == null) return Request.answer(301, "Please select the date and time of the appointment");
        List<JsonObject> doctors = new ArrayList<>();
        for (JsonElement e : array(r.text("payment_array"))) {
            JsonObject entry = e.getAsJsonObject();
            String id = str(entry, "doctor_id");
            if (id.isEmpty() || doctors.stream().anyMatch(d -> str(d, "doctor_id").equals(id))) continue;
            if (doctor(r, id) == null) return Request.answer(301, "Doctor not found");
            if (taken(r, id, slot)) return Request.answer(301, TAKEN);
            doctors.add(entry);
        }
        if (doctors.isEmpty()) return Request.answer(301, "Please select a doctor");

        JsonObject a = new JsonObject();
        int id = r.nextId("appointments");
        a.addProperty("id", id);
        a.addProperty("user_id", r.userId());
        a.addProperty("doctor_id", number(str(doctors.get(0), "doctor_id")));
        a.addProperty("hospital_id", str(doctors.get(0), "hospital_id"));
        a.addProperty("appointment_datetime", slot[0] + " " + slot[1] + ":00");
        a.addProperty("appointment_date", slot[0]);
        a.addProperty("appointment_time", slot[1]);
        a.addProperty("newtime", plusMinutes(slot[0] + " " + slot[1] + ":00", 15));
        a.addProperty("comment", r.text("comment"));
        a.addProperty("cancel_comment", "");
        a.addProperty("cancelflag", "Y");
        a.addProperty("amount", r.text("amount"));
        String payment = claimPayment(r, doctors.get(0), a);
        a.addProperty("payment_id", payment);
        a.addProperty("status", payment.isEmpty() ? "Pending" : "Approved");
        a.addProperty("hospital_appoinment_status", str(a, "hospital_id").isEmpty() ? "" : str(a, "status"));
        boolean conference = doctors.size() > 1;
        JsonObject second = conference ? doctors.get(1) : new JsonObject();
        String secondPayment = conference ? claimPayment(r, second, a) : "";
        a.addProperty("conferance_call", conference ? "Y" : "N");
        a.addProperty("conferance_user_id", str(second, "doctor_id"));
        a.addProperty("hospital_id_conf", str(second, "hospital_id"));
        a.addProperty("payment_id_conf", secondPayment);
        a.addProperty("conferdoctorstatus", conference ? (secondPayment.isEmpty() ? "Pending" : "Approved") : "");
        a.addProperty("hospital_appoinment_conf_status",
                str(second, "hospital_id").isEmpty() ? "" : str(a, "conferdoctorstatus"));
        a.addProperty("created", now());
        r.server.table("appointments").add(a);
        return Request.answer(200, "Your appointment has been booked");
    }

    /** The patient's appointments (cancelled ones show as "Cancelled"), by date, optionally searched. */
    private static JsonObject appointmentList(Request r) {
        String search = r.text("appointment_search").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : mine(r, "appointments")) {
            JsonObject row = appointmentRow(r, a);
            String text = (str(row, "doctor_name") + " " + str(row, "conferance_doctor_name") + " "
                    + str(row, "hospital_name") + " " + str(row, "appointment_datetime")).toLowerCase(Locale.ROOT);
            if (text.contains(search)) found.add(row);
        }
        if (found.isEmpty()) return Request.answer(301, "No appointment found");
        found.sort((x, y) -> str(x, "appointment_datetime").compareTo(str(y, "appointment_datetime")));
        return Request.ok("Appointments", toArray(found));
    }

    /** Cancels one of the patient's appointments, frees its slot and refunds what was paid for it. */
    private static JsonObject cancelAppointment(Request r) {
        JsonObject a = own(r, "appointments", r.text("id"));
        if (a == null) return Request.answer(301, "Appointment not found");
        if (!live(a)) return Request.answer(301, "This appointment is already cancelled");
        a.addProperty("status", "Cancelled");
        a.addProperty("cancel_comment", r.text("comments"));
        a.addProperty("cancelflag", "N");
        if (!str(a, "hospital_appoinment_status").isEmpty()) a.addProperty("hospital_appoinment_status", "Cancelled");
        if (!str(a, "conferdoctorstatus").isEmpty()) a.addProperty("conferdoctorstatus", "Cancelled");
        if (!str(a, "hospital_appoinment_conf_status").isEmpty()) a.addProperty("hospital_appoinment_conf_status", "Cancelled");
        int refund = 0;
        for (JsonObject t : mine(r, "wallet_transactions")) {
            if (str(t, "appointment_id").equals(str(a, "id")) && str(t, "type").equals("debit")) refund += number(str(t, "amount"));
        }
        if (refund > 0) credit(r, refund, "Refund: cancelled appointment on " + str(a, "appointment_datetime"));
        return Request.answer(200, "Your appointment has been cancelled");
    }

    private static JsonObject appointmentRow(Request r, JsonObject a) {
        JsonObject row = a.deepCopy();
        JsonObject doctor = orEmpty(doctor(r, str(a, "doctor_id")));
        row.addProperty("user_id", number(str(a, "doctor_id")));
        row.addProperty("doctor_name", str(doctor, "name"));
        row.addProperty("doctor_address", str(doctor, "address", "clinic_address"));
        row.addProperty("profile_photo", str(doctor, "image", "profile_photo"));
        row.addProperty("hospital_name", str(orEmpty(place(r, "hospitals", str(a, "hospital_id"))), "name", "hospital_name"));
        row.addProperty("hospital_name_conf", str(orEmpty(place(r, "hospitals", str(a, "hospital_id_conf"))), "name", "hospital_name"));
        row.addProperty("conferance_doctor_name", str(orEmpty(doctor(r, str(a, "conferance_user_id"))), "name"));
        return row;
    }

    private static boolean live(JsonObject appointment) {
        return !str(appointment, "status").equalsIgnoreCase("Cancelled");
    }

    /** Whether the doctor (booked alone or as the conference doctor) already has that date and time. */
    private static boolean taken(Request r, String doctorId, String[] slot) {
        for (JsonObject a : rows(r, "appointments")) {
            if (live(a) && str(a, "appointment_date").equals(slot[0]) && str(a, "appointment_time").equals(slot[1])
                    && (str(a, "doctor_id").equals(doctorId) || str(a, "conferance_user_id").equals(doctorId))) {
                return true;
            }
        }
        return false;
    }

    /** Links a wallet payment made for this doctor and time (walletv1/doctor-payment) to the appointment. */
    private static String claimPayment(Request r, JsonObject doctor, JsonObject appointment) {
        for (JsonObject t : mine(r, "wallet_transactions")) {
            if (str(t, "doctor_id").equals(str(doctor, "doctor_id")) && str(t, "appointment_id").isEmpty()
                    && str(t, "appointment_datetime").equals(str(appointment, "appointment_datetime"))) {
                t.addProperty("appointment_id", str(appointment, "id"));
                return str(t, "id");
            }
        }
        return "";
    }

    /** "yyyy-MM-dd H:mm[:ss]" as {date, "HH:mm"}, or null. */
    static String[] slot(String dateTime) {
        String[] parts = dateTime.trim().split("\\s+");
        if (parts.length != 2) return null;
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            day.setLenient(false);
            day.parse(parts[0]);
            String[] time = parts[1].split(":");
            int hour = Integer.parseInt(time[0]);
            int minute = Integer.parseInt(time[1]);
            if (hour > 23 || minute > 59) return null;
            return new String[]{parts[0], String.format(Locale.US, "%02d:%02d", hour, minute)};
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- payments and coupons

    /** Pays the fees of the doctors of a booking (payment_array) before the booking itself. */
    private static JsonObject appointmentPayment(Request r) {
        String[] slot = slot(r.text("appointment_datetime"));
        JsonArray entries = array(r.text("payment_array"));
        int total = 0;
        for (JsonElement e : entries) {
            int amount = number(str(e.getAsJsonObject(), "amount"));
            if (amount < 0) return Request.answer(301, "Invalid amount");
            if (doctor(r, str(e.getAsJsonObject(), "doctor_id")) == null) return Request.answer(301, "Doctor not found");
            total += amount;
        }
        if (entries.size() == 0) return Request.answer(301, "Please select a doctor");
        for (JsonElement e : entries) {
            if (slot != null && taken(r, str(e.getAsJsonObject(), "doctor_id"), slot)) return Request.answer(301, TAKEN);
        }
        if (balance(r) < total) return Request.answer(301, SHORT);
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject doctor = doctor(r, str(entry, "doctor_id"));
            JsonObject t = debit(r, number(str(entry, "amount")), "Appointment with " + str(doctor, "name"));
            t.addProperty("transaction_to", "D");
            t.addProperty("doctor_id", str(entry, "doctor_id"));
            t.addProperty("hospital_id", str(entry, "hospital_id"));
            t.addProperty("appointment_datetime", slot == null ? "" : slot[0] + " " + slot[1] + ":00");
            t.addProperty("appointment_id", "");
        }
        return Request.answer(200, "Payment successful");
    }

    /** Pays a doctor's (D) or hospital's (H) fee for an appointment from the wallet. */
    private static JsonObject appointmentFee(Request r, String to) {
        int amount = number(r.text("hospital_amount"));
        if (amount < 0) return Request.answer(301, "Invalid amount");
        JsonObject appointment = own(r, "appointments", r.text("appointment_id"));
        if (appointment != null && !str(appointment, "payment_id").isEmpty()) {
            return Request.answer(301, "This appointment has already been paid");
        }
        if (appointment != null && !live(appointment)) return Request.answer(301, "This appointment is cancelled");
        String name = to.equals("H") ? str(orEmpty(place(r, "hospitals", r.text("hospital_id"))), "name", "hospital_name")
                : str(orEmpty(doctor(r, r.text("doctor_id"))), "name");
        if (balance(r) < amount) return Request.answer(301, SHORT);
        JsonObject t = debit(r, amount, "Appointment payment: " + name);
        t.addProperty("transaction_to", to);
        t.addProperty(to.equals("H") ? "hospital_id" : "doctor_id", r.text(to.equals("H") ? "hospital_id" : "doctor_id"));
        t.addProperty("appointment_id", appointment == null ? "" : str(appointment, "id"));
        if (appointment != null) {
            appointment.addProperty("payment_id", str(t, "id"));
            if (live(appointment)) {
                appointment.addProperty("status", "Approved");
                if (!str(appointment, "hospital_id").isEmpty()) appointment.addProperty("hospital_appoinment_status", "Approved");
            }
        }
        return Request.answer(200, "Payment successful");
    }

    /** A doctor's fee (consultation or report) paid from the wallet, for connecting or after a QR scan. */
    private static JsonObject connectionPayment(Request r, String title, boolean connect) {
        JsonObject doctor = doctor(r, r.text("physician_user_id"));
        if (doctor == null) return Request.answer(301, "Doctor not found");
        int amount = number(r.text("amount"));
        if (amount < 0) return Request.answer(301, "Invalid amount");
        if (balance(r) < amount) return Request.answer(301, SHORT);
        if (amount > 0) {
            JsonObject t = debit(r, amount, title + ": " + str(doctor, "name"));
            t.addProperty("transaction_to", r.text("transaction_to"));
            t.addProperty("doctor_id", r.text("physician_user_id"));
            t.addProperty("hospital_id", r.text("hospital_id"));
        }
        if (connect) requestConnection(r, doctor);
        return Request.answer(200, "Payment successful");
    }

    /** The profile's connect button leads to this payment: the paid doctor gets the patient's request. */
    private static void requestConnection(Request r, JsonObject doctor) {
        String type = r.text("accosited_type").isEmpty() ? "Individual" : r.text("accosited_type");
        String hospitalId = type.equalsIgnoreCase("Hospital") ? r.text("hospital_id") : "";
        for (JsonObject c : mine(r, "connections")) {
            if (str(c, "doctor_id").equals(str(doctor, "id")) && str(c, "hospital_id").equals(hospitalId)) return;
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", r.nextId("connections"));
        c.addProperty("user_id", r.userId());
        c.addProperty("doctor_id", number(str(doctor, "id")));
        c.addProperty("hospital_id", hospitalId);
        c.addProperty("accosited_type", type);
        c.addProperty("status", "Pending");
        c.addProperty("appoinment_check", "Y");
        c.addProperty("qrscan", "false");
        c.addProperty("date", now());
        r.server.table("connections").add(c);
    }

    /** A laboratory quote (id) paid from the wallet, or a plain laboratory payment without a quote. */
    private static JsonObject laboratoryPayment(Request r) {
        JsonObject quote = r.text("id").isEmpty() ? null : quote(r, "laboratory", r.text("id"));
        if (!r.text("id").isEmpty() && quote == null) return Request.answer(301, "Quote not found");
        if (quote != null && !str(quote, "laboratory_status").isEmpty()) return Request.answer(301, PAID);
        int amount = number(quote != null ? str(quote, "price") : r.text("laboratory_amount"));
        if (amount < 0) return Request.answer(301, "Invalid amount");
        JsonObject lab = place(r, "laboratories", quote != null ? str(quote, "laboratory_id") : r.text("laboratory_id"));
        if (lab == null) return Request.answer(301, "Laboratory not found");
        if (balance(r) < amount) return Request.answer(301, SHORT);
        JsonObject t = debit(r, amount, "Laboratory payment: " + str(lab, "name", "laboratories_name"));
        t.addProperty("transaction_to", "L");
        t.addProperty("laboratory_id", str(lab, "id"));
        if (quote != null) quote.addProperty("laboratory_status", "Accept");
        return Request.answer(200, "Payment successful");
    }

    /** A pharmacy quote paid from the wallet; the pharmacy then hands out a delivery code. */
    private static JsonObject pharmacyPayment(Request r) {
        JsonObject quote = quote(r, "pharmacy", r.text("id"));
        if (quote == null) return Request.answer(301, "Quote not found");
        if (!str(quote, "pharmacy_status").equals("Pay")) return Request.answer(301, PAID);
        int amount = number(str(quote, "price"));
        if (balance(r) < amount) return Request.answer(301, SHORT);
        JsonObject pharmacy = orEmpty(place(r, "pharmacies", str(quote, "pharmacy_id")));
        JsonObject t = debit(r, amount, "Pharmacy payment: " + str(pharmacy, "name", "pharmacy_name"));
        t.addProperty("transaction_to", "Ph");
        t.addProperty("pharmacy_id", str(quote, "pharmacy_id"));
        quote.addProperty("pharmacy_status", "Accept");
        quote.addProperty("code", deliveryCode());
        return Request.answer(200, "Payment successful");
    }

    private static JsonObject laboratoryCod(Request r) {
        JsonObject quote = quote(r, "laboratory", r.text("id"));
        if (quote == null) return Request.answer(301, "Quote not found");
        if (!str(quote, "laboratory_status").isEmpty()) return Request.answer(301, PAID);
        quote.addProperty("laboratory_status", "COD");
        return Request.answer(200, "Cash on delivery selected");
    }

    private static JsonObject pharmacyCod(Request r) {
        JsonObject quote = quote(r, "pharmacy", r.text("id"));
        if (quote == null) return Request.answer(301, "Quote not found");
        if (!str(quote, "pharmacy_status").equals("Pay")) return Request.answer(301, PAID);
        quote.addProperty("pharmacy_status", "COD");
        quote.addProperty("code", deliveryCode());
        return Request.answer(200, "Cash on delivery selected");
    }

    private static JsonObject coupon(Request r) {
        JsonObject coupon = null;
        for (JsonObject c : rows(r, "coupons")) {
            if (str(c, "coupon_code").equalsIgnoreCase(r.text("coupon").trim())) coupon = c;
        }
        if (coupon == null) return Request.answer(301, "Invalid coupon code");
        if (!str(coupon, "valid_till").isEmpty() && str(coupon, "valid_till").compareTo(now().substring(0, 10)) < 0) {
            return Request.answer(301, "This coupon has expired");
        }
        int amount = number(r.text("amount"));
        if (amount < 0) return Request.answer(301, "Invalid amount");
        int discount = Math.round(amount * number(str(coupon, "discount_percent")) / 100f);
        JsonObject answer = Request.answer(200, "Coupon applied successfully");
        answer.addProperty("sub_total", amount);
        answer.addProperty("discount", discount);
        answer.addProperty("total", amount - discount);
        return answer;
    }

    private static int balance(Request r) {
        return wallet(r).intValue();
    }

    private static BigDecimal wallet(Request r) {
        String balance = str(r.user(), "wallet_balance");
        return new BigDecimal(balance.isEmpty() ? "0" : balance);
    }

    /** Takes the amount from the wallet (the caller checked the balance) and records the transaction. */
    private static JsonObject debit(Request r, int amount, String title) {
        return transaction(r, -amount, "debit", title);
    }

    private static void credit(Request r, int amount, String title) {
        transaction(r, amount, "credit", title);
    }

    private static JsonObject transaction(Request r, int change, String type, String title) {
        r.user().addProperty("wallet_balance", wallet(r).add(BigDecimal.valueOf(change)));
        JsonObject t = new JsonObject();
        t.addProperty("id", r.nextId("wallet_transactions"));
        t.addProperty("user_id", r.userId());
        t.addProperty("amount", Math.abs(change));
        t.addProperty("type", type);
        t.addProperty("title", title);
        t.addProperty("date", now());
        r.server.table("wallet_transactions").add(t);
        return t;
    }

    private static String deliveryCode() {
        return String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
    }

    // ---------------------------------------------------------------- prescriptions, quotes, reports

    /** The patient's prescriptions with their state (form fields request). */
    private static JsonObject prescriptionStatus(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject p : mine(r, "prescriptions")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", number(str(p, "id")));
            row.addProperty("start_date", str(p, "start_date"));
            row.addProperty("physicianname", doctorName(r, p));
            row.addProperty("expired_date", str(p, "expired_date"));
            row.addProperty("is_expire", expired(p) ? "Y" : "N");
            row.addProperty("status", str(p, "is_redeemed").equals("Y") ? "Redeemed" : expired(p) ? "Expired" : "Active");
            row.addProperty("is_redeemed", str(p, "is_redeemed"));
            data.add(row);
        }
        if (data.size() == 0) return Request.answer(301, "No prescription found");
        return Request.ok("Prescriptions", data);
    }

    /** The patient's prescriptions grouped by their date, newest first. */
    private static JsonObject prescriptionsByDate(Request r) {
        Map<String, JsonArray> byDate = new LinkedHashMap<>();
        List<JsonObject> all = mine(r, "prescriptions");
        all.sort((x, y) -> str(y, "start_date").compareTo(str(x, "start_date")));
        for (JsonObject p : all) {
            JsonObject row = new JsonObject();
            row.addProperty("id", number(str(p, "id")));
            row.addProperty("physicianname", doctorName(r, p));
            row.addProperty("start_date", str(p, "start_date"));
            row.addProperty("expire_date", str(p, "expired_date"));
            row.addProperty("type", str(p, "type"));
            row.addProperty("filepath", r.server.fileUrl(str(p, "filepath")));
            row.addProperty("is_redeemed", str(p, "is_redeemed"));
            byDate.computeIfAbsent(str(p, "start_date"), d -> new JsonArray()).add(row);
        }
        if (byDate.isEmpty()) return Request.answer(301, "No prescription found");
        return Request.ok("Prescriptions", grouped(byDate));
    }

    private static JsonObject prescriptionDetail(Request r) {
        JsonObject p = own(r, "prescriptions", r.text("id"));
        if (p == null) return Request.answer(301, "Prescription not found");
        JsonObject prescription = new JsonObject();
        List<String> names = new ArrayList<>(), dosages = new ArrayList<>(), instructions = new ArrayList<>();
        for (JsonElement d : drugs(p)) {
            names.add(str(d.getAsJsonObject(), "drug_name"));
            dosages.add(str(d.getAsJsonObject(), "dosage"));
            instructions.add(str(d.getAsJsonObject(), "instruction"));
        }
        prescription.addProperty("drug_name", String.join(", ", names));
        prescription.addProperty("create_date", str(p, "start_date"));
        prescription.addProperty("expired_date", str(p, "expired_date"));
        prescription.addProperty("dosage", String.join(", ", dosages));
        prescription.addProperty("instruction", String.join(", ", instructions));
        prescription.addProperty("physician_notes", str(p, "physician_notes"));
        JsonObject doctor = orEmpty(doctor(r, str(p, "doctor_id")));
        JsonObject physician = new JsonObject();
        physician.addProperty("firstname", str(doctor, "name"));
        physician.addProperty("expertise", expertise(r, doctor));
        physician.addProperty("phone", str(doctor, "phone"));
        JsonObject pharmacy = orEmpty(place(r, "pharmacies", str(p, "pharmacy_id")));
        JsonObject pharmacyInfo = new JsonObject();
        pharmacyInfo.addProperty("name", str(pharmacy, "name", "pharmacy_name"));
        pharmacyInfo.addProperty("phone", str(pharmacy, "phone"));
        pharmacyInfo.addProperty("address", str(pharmacy, "address", "pharmacy_address"));
        JsonObject data = new JsonObject();
        data.add("prescription", prescription);
        data.add("physicianinfo", physician);
        data.add("pharmacyinfo", pharmacyInfo);
        return Request.ok("Prescription detail", data);
    }

    /** Redeems a prescription at the pharmacy whose delivery code (of a paid quote for it) is given. */
    private static JsonObject redeem(Request r) {
        JsonObject p = own(r, "prescriptions", r.text("id"));
        if (p == null) return Request.answer(301, "Prescription not found");
        if (str(p, "is_redeemed").equals("Y")) return Request.answer(301, "This prescription has already been redeemed");
        if (expired(p)) return Request.answer(301, "This prescription has expired");
        for (JsonObject q : quotes(r, "pharmacy")) {
            if (str(q, "prescription_id").equals(str(p, "id")) && !str(q, "code").isEmpty()
                    && str(q, "code").equals(r.text("code").trim())) {
                p.addProperty("is_redeemed", "Y");
                p.addProperty("pharmacy_id", str(q, "pharmacy_id"));
                p.addProperty("redeemed_date", now());
                q.addProperty("delivery_status", "Y");
                return Request.answer(200, "Prescription redeemed successfully");
            }
        }
        return Request.answer(301, "Invalid redemption code");
    }

    /** Sends a prescription (prescription_id) or a document (document_id) to the chosen pharmacies or laboratories. */
    private static JsonObject send(Request r, String places, String idsField, String what) {
        JsonObject source = r.text("prescription_id").isEmpty()
                ? own(r, "documents", r.text("document_id")) : own(r, "prescriptions", r.text("prescription_id"));
        if (source == null) return Request.answer(301, "Prescription not found");
        boolean document = r.text("prescription_id").isEmpty();
        JsonArray ids = array(r.text(idsField));
        if (ids.size() == 0) return Request.answer(301, "Please select a " + what);
        int sent = 0;
        for (JsonElement id : ids) {
            if (place(r, places, id.getAsString()) == null) return Request.answer(301, "The " + what + " was not found");
            if (quoteFor(r, what, id.getAsString(), source, document) != null) continue;
            addQuote(r, what, id.getAsString(), source, document);
            sent++;
        }
        if (sent == 0) return Request.answer(301, "The prescription was already sent to the selected " + what);
        return Request.answer(200, "Prescription sent successfully");
    }

    private static JsonObject quoteFor(Request r, String what, String placeId, JsonObject source, boolean document) {
        for (JsonObject q : quotes(r, what)) {
            if (str(q, what + "_id").equals(placeId)
                    && str(q, document ? "document_id" : "prescription_id").equals(str(source, "id"))) return q;
        }
        return null;
    }

    private static void addQuote(Request r, String what, String placeId, JsonObject source, boolean document) {
        JsonObject q = new JsonObject();
        q.addProperty("id", r.nextId("quotes"));
        q.addProperty("user_id", r.userId());
        q.addProperty(what + "_id", placeId);
        q.addProperty("prescription_id", document ? "" : str(source, "id"));
        q.addProperty("document_id", document ? str(source, "id") : "");
        q.addProperty("prescription", str(source, "filepath", "filename"));
        q.addProperty("price", "");
        q.addProperty(what + "_price_image", "");
        q.addProperty(what + "_status", "");
        if (what.equals("pharmacy")) {
            q.addProperty("code", "");
            q.addProperty("delivery_status", "N");
        } else {
            q.addProperty("laboratory_report", "");
        }
        q.addProperty("datetime", now());
        r.server.table("quotes").add(q);
    }

    /** The patient's pharmacy quotes (unpriced ones too), with the wallet balance. */
    private static JsonObject pharmacyQuotes(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject q : quotes(r, "pharmacy")) {
            JsonObject pharmacy = orEmpty(place(r, "pharmacies", str(q, "pharmacy_id")));
            JsonObject row = new JsonObject();
            row.addProperty("code", str(q, "code"));
            row.addProperty("delivery_status", str(q, "delivery_status"));
            row.addProperty("pharmacy_price_image", r.server.fileUrl(str(q, "pharmacy_price_image")));
            row.addProperty("prescription_id", str(q, "prescription_id", "document_id"));
            row.addProperty("pharmacy_prescription_id", str(q, "id"));
            row.addProperty("pharmacy_id", str(q, "pharmacy_id"));
            row.addProperty("pharmacy_name", str(pharmacy, "name", "pharmacy_name"));
            row.addProperty("pharmacy_address", str(pharmacy, "address", "pharmacy_address"));
            row.addProperty("balance", String.valueOf(balance(r)));
            row.addProperty("prescription", r.server.fileUrl(str(q, "prescription")));
            row.addProperty("datetime", str(q, "datetime"));
            row.addProperty("pharmacy_phone", str(pharmacy, "phone"));
            row.addProperty("pharmacy_status", str(q, "pharmacy_status"));
            row.addProperty("price", str(q, "price"));
            data.add(row);
        }
        if (data.size() == 0) return Request.answer(301, "No quote found");
        JsonObject answer = Request.ok("Pharmacy quotes", data);
        answer.addProperty("balance", balance(r));
        return answer;
    }

    /** The patient's laboratory quotes that the laboratory has priced, with the wallet balance. */
    private static JsonObject laboratoryQuotes(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject q : quotes(r, "laboratory")) {
            if (str(q, "price").isEmpty()) continue;
            JsonObject lab = orEmpty(place(r, "laboratories", str(q, "laboratory_id")));
            JsonObject row = new JsonObject();
            row.addProperty("datetime", str(q, "datetime"));
            row.addProperty("laboratory_id", str(q, "laboratory_id"));
            row.addProperty("laboratories_name", str(lab, "name", "laboratories_name"));
            row.addProperty("laboratory_price_image", r.server.fileUrl(str(q, "laboratory_price_image")));
            row.addProperty("laboratory_report", r.server.fileUrl(str(q, "laboratory_report")));
            row.addProperty("laboratory_status", str(q, "laboratory_status"));
            row.addProperty("prescription_id", str(q, "prescription_id", "document_id"));
            row.addProperty("laboratory_prescription_id", str(q, "id"));
            row.addProperty("laboratories_address", str(lab, "address", "laboratories_address"));
            row.addProperty("balance", String.valueOf(balance(r)));
            row.addProperty("laboratories_contact_no", str(lab, "phone", "laboratories_contact_no"));
            row.addProperty("prescription", r.server.fileUrl(str(q, "prescription")));
            row.addProperty("price", str(q, "price"));
            data.add(row);
        }
        if (data.size() == 0) return Request.answer(301, "No quote found");
        JsonObject answer = Request.ok("Laboratory quotes", data);
        answer.addProperty("balance", balance(r));
        return answer;
    }

    /** The patient's valid prescriptions not yet sent to the laboratory, optionally searched. */
    private static JsonObject prescriptionsForLab(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject p : unsentTo(r, r.text("laboratories_id"), r.text("prescription_search"))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", number(str(p, "id")));
            row.addProperty("physicianname", doctorName(r, p));
            row.addProperty("drug_name", drugNames(p));
            row.addProperty("expired_date", str(p, "expired_date"));
            data.add(row);
        }
        if (data.size() == 0) return Request.answer(301, "No prescription found");
        return Request.ok("Prescriptions", data);
    }

    /** Sends to the laboratory the prescriptions that its list shows (the request names no single one). */
    private static JsonObject sendListedToLab(Request r) {
        String labId = r.text("laboratories_id");
        if (place(r, "laboratories", labId) == null) return Request.answer(301, "The laboratory was not found");
        List<JsonObject> unsent = unsentTo(r, labId, "");
        if (unsent.isEmpty()) return Request.answer(301, "No prescription to send");
        for (JsonObject p : unsent) addQuote(r, "laboratory", labId, p, false);
        return Request.answer(200, "Prescription sent successfully");
    }

    private static List<JsonObject> unsentTo(Request r, String labId, String search) {
        List<JsonObject> found = new ArrayList<>();
        String wanted = search.trim().toLowerCase(Locale.ROOT);
        for (JsonObject p : mine(r, "prescriptions")) {
            String text = (doctorName(r, p) + " " + drugNames(p)).toLowerCase(Locale.ROOT);
            if (!expired(p) && text.contains(wanted) && quoteFor(r, "laboratory", labId, p, false) == null) {
                found.add(p);
            }
        }
        return found;
    }

    /** The patient's laboratory reports grouped by date, newest first. */
    private static JsonObject labReports(Request r) {
        List<JsonObject> all = mine(r, "lab_reports");
        all.sort((x, y) -> str(y, "date").compareTo(str(x, "date")));
        Map<String, JsonArray> byDate = new LinkedHashMap<>();
        for (JsonObject report : all) {
            JsonObject lab = orEmpty(place(r, "laboratories", str(report, "laboratory_id")));
            JsonObject row = new JsonObject();
            row.addProperty("laboratory_id", str(report, "laboratory_id"));
            row.addProperty("laboratory_name", str(lab, "name", "laboratories_name"));
            row.addProperty("report", r.server.fileUrl(str(report, "report")));
            row.addProperty("report_name", str(report, "report_name"));
            row.addProperty("laboratories_address", str(lab, "address", "laboratories_address"));
            row.addProperty("Prescription_id", number(str(report, "prescription_id")));
            byDate.computeIfAbsent(str(report, "date"), d -> new JsonArray()).add(row);
        }
        if (byDate.isEmpty()) return Request.answer(301, "No report found");
        return Request.ok("Laboratory reports", grouped(byDate));
    }

    /** The prescriptions that a doctor (at a hospital, when one is sent) wrote for the patient. */
    private static JsonObject medicalHistory(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject p : mine(r, "prescriptions")) {
            if (!str(p, "doctor_id").equals(r.text("physician_user_id"))) continue;
            if (!r.text("hospital_id").isEmpty() && !str(p, "hospital_id").equals(r.text("hospital_id"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", number(str(p, "id")));
            row.addProperty("filename", str(p, "filename"));
            row.addProperty("filepath", r.server.fileUrl(str(p, "filepath")));
            row.addProperty("date_time", str(p, "start_date"));
            data.add(row);
        }
        if (data.size() == 0) return Request.answer(301, "No medical history found");
        return Request.ok("Medical history", data);
    }

    /** The doctors (per hospital) who wrote the patient's prescriptions, or their notes (type "note"). */
    private static JsonObject doctorsWithRecords(Request r) {
        List<JsonObject> records = new ArrayList<>();
        if (r.text("type").equals("note")) {
            records.addAll(mine(r, "doctor_notes"));
            records.addAll(mine(r, "audio_notes"));
        } else {
            records.addAll(mine(r, "prescriptions"));
        }
        Map<String, JsonObject> doctors = new LinkedHashMap<>();
        for (JsonObject record : records) {
            String key = str(record, "doctor_id") + "/" + str(record, "hospital_id");
            JsonObject doctor = doctor(r, str(record, "doctor_id"));
            if (doctor == null || doctors.containsKey(key)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("user_id", number(str(record, "doctor_id")));
            row.addProperty("name", str(doctor, "name"));
            row.addProperty("expertise", expertise(r, doctor));
            row.addProperty("address", str(doctor, "address", "clinic_address"));
            row.addProperty("image", str(doctor, "image"));
            row.addProperty("hospital_id", str(record, "hospital_id"));
            row.addProperty("hospital_name_new", str(orEmpty(place(r, "hospitals", str(record, "hospital_id"))), "name", "hospital_name"));
            doctors.put(key, row);
        }
        if (doctors.isEmpty()) return Request.answer(301, "No doctor found");
        JsonObject answer = Request.answer(200, "Doctors");
        answer.add("data", toArray(new ArrayList<>(doctors.values())));
        return answer;
    }

    private static JsonArray drugs(JsonObject prescription) {
        JsonElement drugs = prescription.get("drugs");
        return drugs != null && drugs.isJsonArray() ? drugs.getAsJsonArray() : new JsonArray();
    }

    private static String drugNames(JsonObject prescription) {
        List<String> names = new ArrayList<>();
        for (JsonElement d : drugs(prescription)) names.add(str(d.getAsJsonObject(), "drug_name"));
        return String.join(", ", names);
    }

    private static String doctorName(Request r, JsonObject record) {
        return str(orEmpty(doctor(r, str(record, "doctor_id"))), "name");
    }

    private static boolean expired(JsonObject prescription) {
        String end = str(prescription, "expired_date");
        return !end.isEmpty() && end.compareTo(now().substring(0, 10)) < 0;
    }

    // ---------------------------------------------------------------- folders and documents

    private static JsonObject folders(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject f : mine(r, "folders")) data.add(folderRow(f));
        if (data.size() == 0) return Request.answer(301, "No folder found");
        return Request.ok("Folders", data);
    }

    private static JsonObject addFolder(Request r) {
        String name = r.text("document_type").trim();
        if (name.isEmpty()) return Request.answer(301, "Please enter the folder name");
        JsonObject f = new JsonObject();
        f.addProperty("id", r.nextId("folders"));
        f.addProperty("user_id", r.userId());
        f.addProperty("document_type", name);
        r.server.table("folders").add(f);
        return Request.answer(200, "Folder created successfully");
    }

    private static JsonObject renameFolder(Request r) {
        JsonObject f = own(r, "folders", r.text("id"));
        if (f == null) return Request.answer(301, "Folder not found");
        String name = r.text("document_type").trim();
        if (name.isEmpty()) return Request.answer(301, "Please enter the folder name");
        f.addProperty("document_type", name);
        return Request.answer(200, "Folder renamed successfully");
    }

    /** Deletes a folder with its sub-folders and documents. */
    private static JsonObject deleteFolder(Request r) {
        JsonObject f = own(r, "folders", r.text("id"));
        if (f == null) return Request.answer(301, "Folder not found");
        for (JsonObject s : mine(r, "sub_folders")) {
            if (str(s, "document_type_id").equals(str(f, "id"))) r.server.table("sub_folders").remove(s);
        }
        for (JsonObject d : mine(r, "documents")) {
            if (str(d, "document_type_id").equals(str(f, "id"))) r.server.table("documents").remove(d);
        }
        r.server.table("folders").remove(f);
        return Request.answer(200, "Folder deleted successfully");
    }

    /** The sub-folders of a folder; an empty list is still a 200, so the screens drop deleted ones. */
    private static JsonObject subFolders(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject s : mine(r, "sub_folders")) {
            if (str(s, "document_type_id").equals(r.text("document_type_id"))) data.add(folderRow(s));
        }
        return Request.ok("Sub folders", data);
    }

    private static JsonObject addSubFolder(Request r) {
        if (own(r, "folders", r.text("document_type_id")) == null) return Request.answer(301, "Folder not found");
        String name = r.text("prescription_type").trim();
        if (name.isEmpty()) return Request.answer(301, "Please enter the folder name");
        JsonObject s = new JsonObject();
        s.addProperty("id", r.nextId("sub_folders"));
        s.addProperty("user_id", r.userId());
        s.addProperty("document_type_id", r.text("document_type_id"));
        s.addProperty("document_type", name);
        r.server.table("sub_folders").add(s);
        return Request.answer(200, "Folder created successfully");
    }

    private static JsonObject renameSubFolder(Request r) {
        JsonObject s = own(r, "sub_folders", r.text("id"));
        if (s == null) return Request.answer(301, "Folder not found");
        String name = r.text("foldername").trim();
        if (name.isEmpty()) return Request.answer(301, "Please enter the folder name");
        s.addProperty("document_type", name);
        return Request.answer(200, "Folder renamed successfully");
    }

    /** Deletes a sub-folder with the documents in it. */
    private static JsonObject deleteSubFolder(Request r) {
        JsonObject s = own(r, "sub_folders", r.text("id"));
        if (s == null) return Request.answer(301, "Folder not found");
        for (JsonObject d : mine(r, "documents")) {
            if (str(d, "prescription_type").equals(str(s, "id"))) r.server.table("documents").remove(d);
        }
        r.server.table("sub_folders").remove(s);
        return Request.answer(200, "Folder deleted successfully");
    }

    /** Stores an uploaded file (its Base64 content arrives in "filename") in a folder. */
    private static JsonObject addDocument(Request r) {
        if (own(r, "folders", r.text("document_type")) == null) return Request.answer(301, "Folder not found");
        String content = r.text("filename").replaceAll("\\s", "");
        if (content.isEmpty()) return Request.answer(301, "Please select a file");
        int id = r.nextId("documents");
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("user_id", r.userId());
        d.addProperty("document_type_id", r.text("document_type"));
        d.addProperty("prescription_type", "0");
        d.addProperty("title", r.text("title"));
        d.addProperty("caption", r.text("caption"));
        // "JVBER" is the Base64 of "%PDF": the file is a PDF, else one of the app's images.
        d.addProperty("filename", "documents/" + id + (content.startsWith("JVBER") ? ".pdf" : ".jpg"));
        d.addProperty("content", content);
        d.addProperty("date_time", now());
        r.server.table("documents").add(d);
        return Request.answer(200, "Document uploaded successfully");
    }

    /** The documents of a folder: those in one of its sub-folders (prescription_type) or at its top. */
    private static JsonObject documents(Request r) {
        String sub = r.text("prescription_type").isEmpty() ? "0" : r.text("prescription_type");
        JsonArray data = new JsonArray();
        for (JsonObject d : mine(r, "documents")) {
            if (!str(d, "document_type_id").equals(r.text("document_type_id")) || !str(d, "prescription_type").equals(sub)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", number(str(d, "id")));
            row.addProperty("title", str(d, "title"));
            row.addProperty("filename", r.server.fileUrl(str(d, "filename")));
            data.add(row);
        }
        if (data.size() == 0) return Request.answer(301, "No document found");
        return Request.ok("Documents", data);
    }

    private static JsonObject renameDocument(Request r) {
        JsonObject d = own(r, "documents", r.text("id"));
        if (d == null) return Request.answer(301, "Document not found");
        String name = r.text("filename").trim();
        if (name.isEmpty()) return Request.answer(301, "Please enter the document name");
        d.addProperty("title", name);
        return Request.answer(200, "Document renamed successfully");
    }

    /** Moves a document into a sub-folder (prescription_type). */
    private static JsonObject moveDocument(Request r) {
        JsonObject d = own(r, "documents", r.text("prescription_id"));
        if (d == null) return Request.answer(301, "Document not found");
        JsonObject s = own(r, "sub_folders", r.text("prescription_type"));
        if (s == null) return Request.answer(301, "Folder not found");
        d.addProperty("document_type_id", str(s, "document_type_id"));
        d.addProperty("prescription_type", str(s, "id"));
        return Request.answer(200, "Document moved successfully");
    }

    private static JsonObject deleteDocument(Request r) {
        JsonObject d = own(r, "documents", r.text("id"));
        if (d == null) return Request.answer(301, "Document not found");
        r.server.table("documents").remove(d);
        return Request.answer(200, "Document deleted successfully");
    }

    /**
     * The number of the patient's documents as the message, with the counts that the documents
     * screen shows: medical-history records (prescriptions) and doctor's notes (written and audio).
     */
    private static JsonObject documentCount(Request r) {
        JsonObject answer = Request.answer(200, String.valueOf(mine(r, "documents").size()));
        answer.addProperty("prescription_count", mine(r, "prescriptions").size());
        answer.addProperty("note_count", mine(r, "doctor_notes").size() + mine(r, "audio_notes").size());
        return answer;
    }

    private static JsonObject folderRow(JsonObject folder) {
        JsonObject row = new JsonObject();
        row.addProperty("id", number(str(folder, "id")));
        row.addProperty("document_type", str(folder, "document_type"));
        return row;
    }

    // ---------------------------------------------------------------- doctor's notes

    /** A doctor's text notes ("comment") or audio notes ("audio") for the patient. */
    private static JsonObject notes(Request r, String table, String field) {
        JsonArray data = new JsonArray();
        for (JsonObject n : mine(r, table)) {
            if (!str(n, "doctor_id").equals(r.text("dr_user_id"))) continue;
            if (!r.text("hospital_id").isEmpty() && !str(n, "hospital_id").equals(r.text("hospital_id"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty(field, field.equals("audio") ? r.server.fileUrl(str(n, field)) : str(n, field));
            row.addProperty("created_at", str(n, "created_at"));
            data.add(row);
        }
        if (data.size() == 0) return Request.answer(301, field.equals("audio") ? "No audio note found" : "No note found");
        return Request.ok("Notes", data);
    }

    // ---------------------------------------------------------------- helpers

    private static List<JsonObject> rows(Request r, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : r.server.table(table)) rows.add(row.getAsJsonObject());
        return rows;
    }

    /** The signed-in patient's rows of a table (a copy of the list, so callers may remove rows). */
    private static List<JsonObject> mine(Request r, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : r.where(table, "user_id", String.valueOf(r.userId()))) rows.add(row.getAsJsonObject());
        return rows;
    }

    /** The patient's row of a table with that id, or null. */
    private static JsonObject own(Request r, String table, String id) {
        for (JsonObject row : mine(r, table)) {
            if (str(row, "id").equals(id.trim())) return row;
        }
        return null;
    }

    /** The patient's quotes of a pharmacy ("pharmacy") or a laboratory ("laboratory"). */
    private static List<JsonObject> quotes(Request r, String what) {
        List<JsonObject> quotes = new ArrayList<>();
        for (JsonObject q : mine(r, "quotes")) {
            if (!str(q, what + "_id").isEmpty()) quotes.add(q);
        }
        return quotes;
    }

    private static JsonObject quote(Request r, String what, String id) {
        for (JsonObject q : quotes(r, what)) {
            if (str(q, "id").equals(id.trim())) return q;
        }
        return null;
    }

    private static JsonObject doctor(Request r, String id) {
        if (id.isEmpty()) return null;
        JsonObject doctor = r.find("doctors", "id", id);
        return doctor != null ? doctor : r.find("doctors", "user_id", id);
    }

    /** A doctor's speciality, by the name of the speciality row the doctor's speciality_id names. */
    private static String expertise(Request r, JsonObject doctor) {
        JsonObject speciality = place(r, "specialities", str(doctor, "speciality_id"));
        return speciality == null ? str(doctor, "expertise") : str(speciality, "name");
    }

    /** A hospital, laboratory or pharmacy by id, or null. */
    private static JsonObject place(Request r, String table, String id) {
        return id.isEmpty() ? null : r.find(table, "id", id);
    }

    private static JsonObject orEmpty(JsonObject row) {
        return row == null ? new JsonObject() : row;
    }

    /** The first non-empty field of a row as text, "" when none. */
    static String str(JsonObject row, String... names) {
        for (String name : names) {
            JsonElement value = row.get(name);
            if (value != null && !value.isJsonNull() && value.isJsonPrimitive() && !value.getAsString().isEmpty()) {
                return value.getAsString();
            }
        }
        return "";
    }

    /** A whole number sent as text, or -1. */
    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A JSON array sent as text (e.g. payment_array, "[3,7]"), or an empty array. */
    private static JsonArray array(String text) {
        try {
            JsonElement parsed = JsonParser.parseString(text);
            return parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    private static JsonArray grouped(Map<String, JsonArray> byDate) {
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> day : byDate.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("date", day.getKey());
            group.add("category", day.getValue());
            data.add(group);
        }
        return data;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static String plusMinutes(String dateTime, int minutes) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(dateTime));
            calendar.add(Calendar.MINUTE, minutes);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            return dateTime;
        }
    }
}
