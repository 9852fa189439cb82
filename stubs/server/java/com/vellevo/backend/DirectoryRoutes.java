package com.vellevo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * The backend stand-in's directory paths (see BackendServer): specialities, hospitals, doctors,
 * laboratories, pharmacies, offers, connections to doctors, the hospital wishlist, nearby hospitals,
 * e-mails to hospitals and the video call list. Tables: specialities, hospitals, doctors,
 * laboratories, pharmacies, offers, connections, wishlist, videos, emails (seed-directory.json);
 * it also reads users (wallet_balance), cities, appointments (CareRoutes) and quotes (CareRoutes), and
 * marks the ringing calls of video_calls (AccountRoutes) ended.
 */
class DirectoryRoutes {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    static void register(BackendServer server) {
        server.route("physician-infov1/dr-speciality-individual", DirectoryRoutes::specialities);
        server.route("physician-infov1/dr-speciality", DirectoryRoutes::hospitalSpecialities);
        server.route("hospital/search-by-specialist", DirectoryRoutes::hospitalSpecialities);
        server.route("physician-infov1/physician-list-individual", DirectoryRoutes::specialistDoctors);
        server.route("hospitalv1/physician-list", DirectoryRoutes::hospitalDoctors);
        server.route("physician-infov1/physician-list-dictionary", DirectoryRoutes::dictionaryDoctors);
        server.route("physician-infov1/physician-list-hospitalv1", DirectoryRoutes::myCareDoctors);
        server.route("physician-info/physician-list", DirectoryRoutes::myDoctors);
        server.route("physician-info/connect-physician", DirectoryRoutes::connect);
        server.route("physician-infov1/connect-doctor-list", DirectoryRoutes::connectedDoctors);
        server.route("hospitalv1/connect-hospital-list", DirectoryRoutes::connectedHospitals);
        server.route("hospitalv1/select-hospital-all", DirectoryRoutes::hospitals);
        server.route("hospitalv1/search-by-hospital", DirectoryRoutes::hospitalSearch);
        server.route("hospitalv1/search-by-hospitalv2", DirectoryRoutes::hospitalSearch);
        server.route("hospitalv1/select-hospital-profile", DirectoryRoutes::wishlist);
        server.route("hospitalv1/wish-list-hospital-save", DirectoryRoutes::saveWishlist);
        server.route("laboratoriese4/hospital-list", DirectoryRoutes::nearbyHospitals);
        server.route("laboratoriese4/email-send", DirectoryRoutes::emailHospital);
        server.route("laboratoriesv1/list", DirectoryRoutes::laboratoryDictionary);
        server.route("laboratoriesv1/listv1", DirectoryRoutes::laboratories);
        server.route("patient-preferred-pharmacy-infov1/patient-pharmacy-list", DirectoryRoutes::pharmacyDictionary);
        server.route("patient-preferred-pharmacy-infov1/patient-pharmacy-listv1", DirectoryRoutes::pharmacies);
        server.route("offer/list", DirectoryRoutes::offers);
        server.route("physician-info/video-call-list-patient", DirectoryRoutes::videos);
        server.route("physician-infov1/video-add", DirectoryRoutes::addVideo);
        server.route("physician-info/video-calling-notification", DirectoryRoutes::disconnectCall);
    }

    // ---- specialities ----

    /** All specialities, narrowed by speciality_search. */
    private static JsonObject specialities(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject speciality : rows(r, "specialities", s -> contains(s, "name", r.text("speciality_search")))) {
            data.add(expertise(str(speciality, "name")));
        }
        return data.size() == 0 ? Request.answer(201, "No speciality found") : Request.ok("Speciality list", data);
    }

    /** The specialities of the doctors of one hospital, narrowed by speciality_search. */
    private static JsonObject hospitalSpecialities(Request r) {
        List<String> names = new ArrayList<>();
        for (JsonObject doctor : rows(r, "doctors", d -> is(d, "hospital_id", r.text("hospital_id")))) {
            String name = specialityOf(r, doctor);
            if (!names.contains(name) && containsText(name, r.text("speciality_search"))) names.add(name);
        }
        JsonArray data = new JsonArray();
        for (String name : names) data.add(expertise(name));
        return data.size() == 0 ? Request.answer(201, "No speciality found in this hospital") : Request.ok("Speciality list", data);
    }

    private static JsonObject expertise(String name) {
        JsonObject row = new JsonObject();
        row.addProperty("dr_expertise", name);
        return row;
    }

    // ---- doctors ----

    /** Doctors of a speciality in the patient's state and city, searched by name; paged. */
    private static JsonObject specialistDoctors(Request r) {
        return pagedDoctors(r, rows(r, "doctors", d -> (r.text("speciality").isEmpty() || specialityOf(r, d).equalsIgnoreCase(r.text("speciality")))
                && inPlace(d, r) && contains(d, "name", r.text("search_value"))));
    }

    /** Doctors of one hospital, of a speciality when one is sent, searched by name; paged. */
    private static JsonObject hospitalDoctors(Request r) {
        return pagedDoctors(r, rows(r, "doctors", d -> is(d, "hospital_id", r.text("hospital_id"))
                && (r.text("speciality").isEmpty() || specialityOf(r, d).equalsIgnoreCase(r.text("speciality")))
                && contains(d, "name", r.text("search_value"))));
    }

    /** The doctor dictionary: by state, city and hospital when sent, searched by name; paged. */
    private static JsonObject dictionaryDoctors(Request r) {
        return pagedDoctors(r, rows(r, "doctors", d -> inPlace(d, r) && is(d, "hospital_id", r.text("hospital_id"))
                && contains(d, "name", r.text("search_value"))));
    }

    /** Doctors in the patient's state and city whose MyCare id holds the text sent; paged. A MyCare id no doctor has is refused. */
    private static JsonObject myCareDoctors(Request r) {
        String id = r.text("mycareid").trim();
        if (!id.isEmpty() && rows(r, "doctors", d -> contains(d, "mycareid", id)).isEmpty()) {
            return Request.answer(201, "No doctor has the MyCare id " + id);
        }
        return pagedDoctors(r, rows(r, "doctors", d -> inPlace(d, r) && contains(d, "mycareid", id)));
    }

    private static JsonObject pagedDoctors(Request r, List<JsonObject> doctors) {
        JsonArray all = new JsonArray();
        doctors.forEach(all::add);
        JsonArray data = new JsonArray();
        for (JsonElement doctor : r.page(all)) data.add(listedDoctor(r, doctor.getAsJsonObject()));
        if (data.size() == 0) return Request.answer(301, "No doctor found");
        JsonObject answer = Request.ok("Doctor list", data);
        answer.addProperty("page_size", Request.totalPages(all));
        answer.addProperty("balance", balance(r));
        return answer;
    }

    /** The patient's connected doctors (name, speciality, image), searched by doctor_name. */
    private static JsonObject myDoctors(Request r) {
        JsonArray data = new JsonArray();
        List<Integer> seen = new ArrayList<>();
        for (JsonObject connection : acceptedConnections(r, "")) {
            JsonObject doctor = r.find("doctors", "id", str(connection, "doctor_id"));
            if (doctor == null || seen.contains(id(doctor)) || !contains(doctor, "name", r.text("doctor_name"))) continue;
            seen.add(id(doctor));
            JsonObject row = new JsonObject();
            row.addProperty("name", str(doctor, "name"));
            row.addProperty("expertise", specialityOf(r, doctor));
            row.addProperty("image", str(doctor, "image"));
            data.add(row);
        }
        return data.size() == 0 ? Request.answer(201, "No doctor found") : Request.ok("Doctor list", data);
    }

    /** A doctor as the doctor lists show it: profile, fees, timings, hospitals, connection status. */
    private static JsonObject listedDoctor(Request r, JsonObject doctor) {
        JsonObject row = doctorProfile(r, doctor);
        row.addProperty("video_fee", str(doctor, "video_fee"));
        JsonObject hospital = r.find("hospitals", "id", str(doctor, "hospital_id"));
        JsonArray weekly = new JsonArray();
        if (hospital != null) {
            JsonObject place = new JsonObject();
            place.addProperty("hospital_id", str(hospital, "id"));
            place.addProperty("hospital_name", str(hospital, "name"));
            place.addProperty("hospital_contact_no", str(hospital, "phone"));
            place.addProperty("hospital_email", str(hospital, "email"));
            place.addProperty("hospital_consultant_fee", str(doctor, "fees"));
            place.addProperty("address", str(hospital, "address"));
            JsonArray schedule = new JsonArray();
            for (JsonElement day : doctor.getAsJsonArray("weeklytiming")) {
                JsonObject time = day.getAsJsonObject().deepCopy();
                time.remove("working_week_start_day");
                schedule.add(time);
            }
            place.add("schedule_time", schedule);
            weekly.add(place);
        }
        row.add("hospitalweekly", weekly);
        row.add("hospital_name", hospitalNames(r, doctor));
        return row;
    }

    /** The names of the hospitals a doctor works at, as [{"hospital_name": ...}]. */
    private static JsonArray hospitalNames(Request r, JsonObject doctor) {
        JsonArray names = new JsonArray();
        JsonObject hospital = r.find("hospitals", "id", str(doctor, "hospital_id"));
        if (hospital != null) {
            JsonObject name = new JsonObject();
            name.addProperty("hospital_name", str(hospital, "name"));
            names.add(name);
        }
        return names;
    }

    /** The fields that every doctor answer shares. */
    private static JsonObject doctorProfile(Request r, JsonObject doctor) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", id(doctor));
        for (String field : new String[]{"name", "email", "phone", "address", "image", "mycareid", "expertise_type", "experiance", "clinic_name", "report_fee"}) {
            row.addProperty(field, str(doctor, field));
        }
        row.addProperty("expertise", specialityOf(r, doctor));
        row.addProperty("consultant_fee", str(doctor, "fees"));
        JsonArray weekly = doctor.getAsJsonArray("weeklytiming");
        JsonObject weekdays = weekly.size() > 0 ? weekly.get(0).getAsJsonObject() : new JsonObject();
        for (String field : new String[]{"morning_start_time", "morning_end_time", "evening_start_time", "evening_end_time"}) {
            row.addProperty(field, str(weekdays, field));
        }
        JsonObject connection = connection(r, id(doctor));
        row.addProperty("connectedstatus", connection == null ? "" : str(connection, "status"));
        row.add("weeklytiming", weekly.deepCopy());
        return row;
    }

    // ---- connections ----

    /**
     * Connects the patient to a doctor: by physician_user_id (getConnect's form fields, with
     * accosited_type and, for a hospital's doctor, hospital_id) or by MyCare id (getMycareId's JSON
     * field mycareid). The request waits for the doctor ("Pending").
     */
    private static JsonObject connect(Request r) {
        JsonObject doctor;
        if (!r.text("physician_user_id").isEmpty()) {
            doctor = r.find("doctors", "id", r.text("physician_user_id"));
            if (doctor == null) return Request.answer(301, "Doctor not found");
        } else {
            doctor = r.find("doctors", "mycareid", r.text("mycareid").trim().toUpperCase(Locale.ROOT));
            if (doctor == null) return Request.answer(301, "No doctor has the MyCare id " + r.text("mycareid").trim());
        }
        String type = r.text("accosited_type").isEmpty() ? "Individual" : r.text("accosited_type");
        String hospitalId = type.equalsIgnoreCase("Hospital") ? r.text("hospital_id") : "";
        for (JsonObject connection : rows(r, "connections", c -> is(c, "user_id", "" + r.userId()) && is(c, "doctor_id", "" + id(doctor)))) {
            if (str(connection, "hospital_id").equals(hospitalId)) {
                return Request.answer(201, str(connection, "status").equals("Accept")
                        ? "You are already connected to " + str(doctor, "name")
                        : "Your request to " + str(doctor, "name") + " is " + str(connection, "status").toLowerCase(Locale.ROOT));
            }
        }
        JsonObject connection = new JsonObject();
        connection.addProperty("id", r.nextId("connections"));
        connection.addProperty("user_id", r.userId());
        connection.addProperty("doctor_id", id(doctor));
        connection.addProperty("hospital_id", hospitalId);
        connection.addProperty("accosited_type", type);
        connection.addProperty("status", "Pending");
        connection.addProperty("appoinment_check", "Y");
        connection.addProperty("qrscan", "false");
        connection.addProperty("date", now());
        r.server.table("connections").add(connection);
        return Request.ok("Connection request sent to " + str(doctor, "name"), null);
    }

    /** The doctors who accepted the patient, of one accosited_type when sent, searched by name. */
    private static JsonObject connectedDoctors(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject connection : acceptedConnections(r, r.text("accosited_type"))) {
            JsonObject doctor = r.find("doctors", "id", str(connection, "doctor_id"));
            if (doctor == null || !contains(doctor, "name", r.text("search_value"))) continue;
            JsonObject row = doctorProfile(r, doctor);
            JsonObject hospital = r.find("hospitals", "id", str(connection, "hospital_id"));
            row.addProperty("hospital_id", str(connection, "hospital_id"));
            row.addProperty("hospital_name_new", hospital == null ? "" : str(hospital, "name"));
            row.addProperty("hospitaladdress", hospital == null ? "" : str(hospital, "address"));
            row.addProperty("hospital_contact_no", hospital == null ? "" : str(hospital, "phone"));
            row.addProperty("hospital_email", hospital == null ? "" : str(hospital, "email"));
            row.addProperty("connectedstatus", str(connection, "status"));
            row.addProperty("accosited_type", str(connection, "accosited_type"));
            row.addProperty("appoinment_check", str(connection, "appoinment_check"));
            row.addProperty("qrscan", str(connection, "qrscan"));
            row.add("hospital_name", hospitalNames(r, doctor));
            row.add("appointment_history", history(r, connection));
            data.add(row);
        }
        return data.size() == 0 ? Request.answer(201, "You are not connected to any doctor yet") : Request.ok("Connected doctors", data);
    }

    /** The hospital doctors who accepted the patient, searched by doctor or hospital name. */
    private static JsonObject connectedHospitals(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject connection : acceptedConnections(r, "Hospital")) {
            JsonObject doctor = r.find("doctors", "id", str(connection, "doctor_id"));
            JsonObject hospital = r.find("hospitals", "id", str(connection, "hospital_id"));
            if (doctor == null || hospital == null) continue;
            if (!contains(doctor, "name", r.text("search_value")) && !contains(hospital, "name", r.text("search_value"))) continue;
            JsonObject row = doctorProfile(r, doctor);
            JsonObject city = r.find("cities", "id", str(hospital, "city_id"));
            row.addProperty("connectedstatus", str(connection, "status"));
            row.addProperty("city_name", city == null ? "" : str(city, "name"));
            row.addProperty("hospital_name", str(hospital, "name"));
            row.addProperty("hospital_image", str(hospital, "image"));
            row.addProperty("hospital_id", str(connection, "hospital_id"));
            row.addProperty("accosited_type", str(connection, "accosited_type"));
            row.addProperty("appoinment_check", str(connection, "appoinment_check"));
            row.addProperty("qrscan", str(connection, "qrscan"));
            row.add("appointment_history", history(r, connection));
            data.add(row);
        }
        return data.size() == 0 ? Request.answer(201, "You are not connected to any hospital yet") : Request.ok("Connected hospitals", data);
    }

    /** The patient's appointments with the connection's doctor (at its hospital), latest first. */
    private static JsonArray history(Request r, JsonObject connection) {
        List<JsonObject> appointments = rows(r, "appointments", a -> is(a, "user_id", "" + r.userId())
                && str(a, "doctor_id").equals(str(connection, "doctor_id")) && str(a, "hospital_id").equals(str(connection, "hospital_id")));
        appointments.sort(Comparator.comparing((JsonObject a) -> str(a, "appointment_datetime")).reversed());
        JsonArray history = new JsonArray();
        for (JsonObject appointment : appointments) {
            JsonObject row = new JsonObject();
            row.addProperty("id", id(appointment));
            row.addProperty("appoinment_status", str(appointment, "status"));
            row.addProperty("date_time", str(appointment, "appointment_datetime"));
            row.addProperty("newtime", str(appointment, "newtime"));
            row.addProperty("room_name", str(appointment, "comment")); // the room the app books under (comment)
            row.addProperty("conferance_call", str(appointment, "conferance_call"));
            row.addProperty("conferance_user_id", str(appointment, "conferance_user_id"));
            row.addProperty("amount", str(appointment, "amount"));
            history.add(row);
        }
        return history;
    }

    private static List<JsonObject> acceptedConnections(Request r, String type) {
        return rows(r, "connections", c -> is(c, "user_id", "" + r.userId()) && str(c, "status").equals("Accept")
                && (type.isEmpty() || str(c, "accosited_type").equalsIgnoreCase(type)));
    }

    private static JsonObject connection(Request r, int doctorId) {
        List<JsonObject> found = rows(r, "connections", c -> is(c, "user_id", "" + r.userId()) && is(c, "doctor_id", "" + doctorId));
        return found.isEmpty() ? null : found.get(0);
    }

    // ---- hospitals ----

    /** Hospitals in the state and city sent, searched by name; paged with totalpage. */
    private static JsonObject hospitals(Request r) {
        JsonArray all = new JsonArray();
        rows(r, "hospitals", h -> inPlace(h, r) && contains(h, "name", r.text("name"))).forEach(all::add);
        JsonArray data = new JsonArray();
        for (JsonElement hospital : r.page(all)) data.add(hospital(hospital.getAsJsonObject(), false));
        if (data.size() == 0) return Request.answer(301, "No hospital found");
        JsonObject answer = Request.ok("Hospital list", data);
        answer.addProperty("totalpage", Request.totalPages(all));
        return answer;
    }

    /** The hospitals to pick for the wishlist or the dictionary: by state and city, searched by name. */
    private static JsonObject hospitalSearch(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject hospital : rows(r, "hospitals", h -> inPlace(h, r) && contains(h, "name", r.text("name")))) {
            data.add(hospital(hospital, true));
        }
        return data.size() == 0 ? Request.answer(201, "No hospital found") : Request.ok("Hospital list", data);
    }

    private static JsonObject hospital(JsonObject hospital, boolean place) {
        JsonObject row = new JsonObject();
        row.addProperty("id", str(hospital, "id"));
        row.addProperty("hospital_name", str(hospital, "name"));
        row.addProperty("hospital_address", str(hospital, "address"));
        row.addProperty("hospital_contact_no", str(hospital, "phone"));
        row.addProperty("hospital_email", str(hospital, "email"));
        if (place) {
            row.addProperty("country_id", str(hospital, "country_id"));
            row.addProperty("state_id", str(hospital, "state_id"));
            row.addProperty("city_id", str(hospital, "city_id"));
            row.addProperty("hospital_image", str(hospital, "image"));
        }
        return row;
    }

    /** The patient's saved hospitals; 202 when none is saved. */
    private static JsonObject wishlist(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject saved : rows(r, "wishlist", w -> is(w, "user_id", "" + r.userId()))) {
            JsonObject hospital = r.find("hospitals", "id", str(saved, "hospital_id"));
            if (hospital == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", str(hospital, "id"));
            row.addProperty("hospital_name", str(hospital, "name"));
            data.add(row);
        }
        return data.size() == 0 ? Request.answer(202, "No hospital saved yet") : Request.ok("Saved hospitals", data);
    }

    /** Replaces the patient's saved hospitals by those of hospital_id: the text of [{"hospital_id_new": "3"}, ...]. */
    private static JsonObject saveWishlist(Request r) {
        List<String> ids = new ArrayList<>();
        for (JsonElement chosen : JsonParser.parseString(r.text("hospital_id").isEmpty() ? "[]" : r.text("hospital_id")).getAsJsonArray()) {
            String id = str(chosen.getAsJsonObject(), "hospital_id_new");
            if (r.find("hospitals", "id", id) == null) return Request.answer(301, "Hospital not found");
            if (!ids.contains(id)) ids.add(id);
        }
        JsonArray wishlist = r.server.table("wishlist");
        for (JsonObject saved : rows(r, "wishlist", w -> is(w, "user_id", "" + r.userId()))) wishlist.remove(saved);
        for (String id : ids) {
            JsonObject saved = new JsonObject();
            saved.addProperty("id", r.nextId("wishlist"));
            saved.addProperty("user_id", r.userId());
            saved.addProperty("hospital_id", Integer.parseInt(id));
            wishlist.add(saved);
        }
        return Request.ok("Your hospitals are saved", null);
    }

    /** All hospitals by distance from lat/long, nearest first; paged. 201: none at all, 202: past the last page. */
    private static JsonObject nearbyHospitals(Request r) {
        double lat = decimal(r.text("lat")), lon = decimal(r.text("long"));
        List<JsonObject> near = rows(r, "hospitals", h -> true);
        near.sort(Comparator.comparingDouble(h -> distance(lat, lon, h)));
        if (near.isEmpty()) return Request.answer(201, "No hospital found near you");
        JsonArray all = new JsonArray();
        near.forEach(all::add);
        JsonArray data = new JsonArray();
        for (JsonElement element : r.page(all)) {
            JsonObject hospital = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("hospitalid", str(hospital, "id"));
            row.addProperty("hospital_name", str(hospital, "name"));
            row.addProperty("hospital_address", str(hospital, "address"));
            row.addProperty("hospital_contact_no", str(hospital, "phone"));
            row.addProperty("image", str(hospital, "image"));
            data.add(row);
        }
        if (data.size() == 0) return Request.answer(202, "No more hospitals");
        JsonObject answer = Request.ok("Hospitals near you", data);
        answer.addProperty("page_size", Request.totalPages(all));
        return answer;
    }

    /** Tells a hospital by e-mail that the patient is about to call (kept in table emails). */
    private static JsonObject emailHospital(Request r) {
        JsonObject hospital = r.find("hospitals", "id", r.text("hospital_id"));
        if (hospital == null) return Request.answer(301, "Hospital not found");
        JsonObject user = r.user();
        JsonObject email = new JsonObject();
        email.addProperty("id", r.nextId("emails"));
        email.addProperty("user_id", r.userId());
        email.addProperty("hospital_id", id(hospital));
        email.addProperty("to", str(hospital, "email"));
        email.addProperty("subject", "Patient " + str(user, "name") + " needs help");
        email.addProperty("message", str(user, "name") + " (" + str(user, "email") + ", +" + str(user, "country_code") + " "
                + str(user, "mobile_no") + ") asked for help from the nearby hospitals screen and is calling you now.");
        email.addProperty("date", now());
        r.server.table("emails").add(email);
        System.out.println("backend: e-mail to " + str(hospital, "email") + ": " + str(email, "subject"));
        return Request.ok("Your request has been sent to " + str(hospital, "name"), null);
    }

    // ---- laboratories and pharmacies ----

    private static JsonObject laboratoryDictionary(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject lab : rows(r, "laboratories", l -> inPlace(l, r) && contains(l, "name", r.text("laboratories_search")))) {
            JsonObject row = new JsonObject();
            row.addProperty("laboratories_name", str(lab, "name"));
            row.addProperty("laboratories_address", str(lab, "address"));
            row.addProperty("lab_contact_per_no", str(lab, "phone"));
            row.addProperty("lab_email", str(lab, "email"));
            place(row, lab);
            data.add(row);
        }
        return data.size() == 0 ? Request.answer(201, "No laboratory found") : Request.ok("Laboratory list", data);
    }

    /** Laboratories to send a prescription or document to, nearest first; "Y" where it was sent already. */
    private static JsonObject laboratories(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject lab : nearest(r, rows(r, "laboratories", l -> inPlace(l, r) && contains(l, "name", r.text("laboratories_search"))))) {
            JsonObject row = new JsonObject();
            row.addProperty("laboratories_id", str(lab, "id"));
            row.addProperty("laboratories_name", str(lab, "name"));
            row.addProperty("laboratories_address", str(lab, "address"));
            row.addProperty("prescription_status", sent(r, "laboratory_id", id(lab)) ? "Y" : "N");
            row.addProperty("laboratories_contact_no", str(lab, "phone"));
            row.addProperty("lab_email", str(lab, "email"));
            place(row, lab);
            data.add(row);
        }
        return data.size() == 0 ? Request.answer(201, "No laboratory found") : Request.ok("Laboratory list", data);
    }

    private static JsonObject pharmacyDictionary(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject pharmacy : rows(r, "pharmacies", p -> inPlace(p, r) && contains(p, "name", r.text("pharmacy_search")))) {
            JsonObject row = new JsonObject();
            row.addProperty("pharmacy_name", str(pharmacy, "name"));
            row.addProperty("pharmacy_address", str(pharmacy, "address"));
            row.addProperty("phone", str(pharmacy, "phone"));
            row.addProperty("email", str(pharmacy, "email"));
            place(row, pharmacy);
            data.add(row);
        }
        return data.size() == 0 ? Request.answer(201, "No pharmacy found") : Request.ok("Pharmacy list", data);
    }

    /** Pharmacies to send a prescription or document to, nearest first; "Y" where it was sent already. */
    private static JsonObject pharmacies(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject pharmacy : nearest(r, rows(r, "pharmacies", p -> inPlace(p, r) && contains(p, "name", r.text("pharmacy_search"))))) {
            JsonObject row = new JsonObject();
            row.addProperty("pharmacy_id", id(pharmacy));
            row.addProperty("pharmacy_name", str(pharmacy, "name"));
            row.addProperty("pharmacy_address", str(pharmacy, "address"));
            row.addProperty("pharmacy_status", sent(r, "pharmacy_id", id(pharmacy)) ? "Y" : "N");
            row.addProperty("phone", str(pharmacy, "phone"));
            row.addProperty("email", str(pharmacy, "email"));
            place(row, pharmacy);
            data.add(row);
        }
        return data.size() == 0 ? Request.answer(201, "No pharmacy found") : Request.ok("Pharmacy list", data);
    }

    private static void place(JsonObject row, JsonObject from) {
        row.addProperty("country_id", str(from, "country_id"));
        row.addProperty("state_id", str(from, "state_id"));
        row.addProperty("city_id", str(from, "city_id"));
        row.addProperty("image", str(from, "image"));
    }

    /** Whether the patient's prescription (or document) of this request went to the laboratory or pharmacy. */
    private static boolean sent(Request r, String field, int id) {
        String prescription = r.text("prescription"), document = r.text("document_id");
        if (prescription.isEmpty() && document.isEmpty()) return false;
        return !rows(r, "quotes", q -> is(q, "user_id", "" + r.userId()) && str(q, field).equals("" + id)
                && (!prescription.isEmpty() ? str(q, "prescription_id").equals(prescription) : str(q, "document_id").equals(document))).isEmpty();
    }

    /** The rows nearest first when the request sends a location (lat/long), else as they are. */
    private static List<JsonObject> nearest(Request r, List<JsonObject> places) {
        double lat = decimal(r.text("lat")), lon = decimal(r.text("long"));
        if (lat != 0 || lon != 0) places.sort(Comparator.comparingDouble(p -> distance(lat, lon, p)));
        return places;
    }

    // ---- offers and videos ----

    private static JsonObject offers(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject offer : rows(r, "offers", o -> true)) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"name", "coupon_type", "coupon_code", "note"}) row.addProperty(field, str(offer, field));
            data.add(row);
        }
        return data.size() == 0 ? Request.answer(201, "No offers right now") : Request.ok("Offer list", data);
    }

    /** The patient's video calls, latest first. */
    private static JsonObject videos(Request r) {
        List<JsonObject> calls = rows(r, "videos", v -> is(v, "user_id", "" + r.userId()));
        calls.sort(Comparator.comparing((JsonObject v) -> str(v, "date_time")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject call : calls) {
            JsonObject doctor = r.find("doctors", "id", str(call, "doctor_id"));
            JsonObject row = new JsonObject();
            row.addProperty("name", doctor == null ? "" : str(doctor, "name"));
            row.addProperty("date_time", str(call, "date_time"));
            row.addProperty("duration", str(call, "duration"));
            row.addProperty("image", doctor == null ? "" : str(doctor, "image"));
            data.add(row);
        }
        return data.size() == 0 ? Request.answer(201, "No video calls yet") : Request.ok("Video call list", data);
    }

    /** Records a video call of the patient with doctor_id: duration, date_time (now when not sent). */
    private static JsonObject addVideo(Request r) {
        JsonObject doctor = r.find("doctors", "id", r.text("doctor_id"));
        if (doctor == null) return Request.answer(301, "Doctor not found");
        JsonObject call = new JsonObject();
        call.addProperty("id", r.nextId("videos"));
        call.addProperty("user_id", r.userId());
        call.addProperty("doctor_id", id(doctor));
        call.addProperty("date_time", r.text("date_time").isEmpty() ? now() : r.text("date_time"));
        call.addProperty("duration", r.text("duration"));
        r.server.table("videos").add(call);
        return Request.ok("Video call saved", null);
    }

    /**
     * Tells the doctor (doctor_id) that the patient left the call in room_name: the patient's ringing
     * call there (video_calls) is marked ended, and the notice "sent" by writing it to the log.
     */
    private static JsonObject disconnectCall(Request r) {
        JsonObject doctor = r.find("doctors", "id", r.text("doctor_id"));
        if (doctor == null) return Request.answer(301, "Doctor not found");
        for (JsonElement row : r.where("video_calls", "room_name", r.text("room_name").trim())) {
            JsonObject call = row.getAsJsonObject();
            if (str(call, "user_id").equals("" + r.userId()) && str(call, "status").equals("Calling")) call.addProperty("status", "Ended");
        }
        System.out.println("backend: notification to " + str(doctor, "name") + ": " + str(r.user(), "name") + " left the video call");
        return Request.ok("Call disconnected", null);
    }

    // ---- helpers ----

    private static List<JsonObject> rows(Request r, String table, Predicate<JsonObject> keep) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : r.server.table(table)) {
            if (keep.test(row.getAsJsonObject())) found.add(row.getAsJsonObject());
        }
        return found;
    }

    /** Whether the row's field is the value sent; no value (empty or "0") means any. */
    private static boolean is(JsonObject row, String field, String value) {
        return value.trim().isEmpty() || value.trim().equals("0") || str(row, field).equals(value.trim());
    }

    /** Whether the row lies in the state and city that the request sends. */
    private static boolean inPlace(JsonObject row, Request r) {
        return is(row, "state_id", r.text("state_id")) && is(row, "city_id", r.text("city_id"));
    }

    private static boolean contains(JsonObject row, String field, String search) {
        return containsText(str(row, field), search);
    }

    private static boolean containsText(String text, String search) {
        return text.toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT));
    }

    private static String specialityOf(Request r, JsonObject doctor) {
        JsonObject speciality = r.find("specialities", "id", str(doctor, "speciality_id"));
        return speciality == null ? "" : str(speciality, "name");
    }

    private static int balance(Request r) {
        JsonElement balance = r.user().get("wallet_balance");
        return balance == null ? 0 : balance.getAsInt();
    }

    private static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int id(JsonObject row) {
        return row.get("id").getAsInt();
    }

    private static double decimal(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in km from lat/lon to the row's lat/long. */
    private static double distance(double lat, double lon, JsonObject row) {
        double lat2 = decimal(str(row, "lat")), lon2 = decimal(str(row, "long"));
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat) / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon) / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String now() {
        return new SimpleDateFormat(DATE_TIME, Locale.ENGLISH).format(new Date());
    }
}
