package app.remote.config.ads.event;

import android.content.Context;
import android.text.TextUtils;

import app.util.JsonUtils;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * ===============================
 * AdEvent - Quản lý cấu hình từ JSON hoặc file XML
 * ===============================
 */
public class AdEvent {

    public boolean enabled = false;
    public String json;              // JSON gốc (lưu lại)
    public String fallback =         // Giá trị fallback mặc định
             StringDecoder.decode(new byte[]{},36);
    public final GroupList groups = new GroupList();
    public final SlotList slots = new SlotList() ;
    public final DistributionList distributions = new DistributionList() ;
    public String note = "";      //Ghi chú cấu hình
    public String version;

    /** Trả về chuỗi JSON gốc */
    public String getJson() {
        return json;
    }

    /** Tạo đối tượng AdEvent từ chuỗi JSON */
    public static AdEvent fromJson(String json) {
        if (TextUtils.isEmpty(json)) return null;
        AdEvent config = new AdEvent();
        if (config.parseConfig(json)) {
            config.json = json;
            return config;
        }
        return null;
    }

    /** Trả về giá trị fallback */
    public String getFallback() {
        return fallback;
    }

    /** Trả về ghi chú */
    public String getNote() {
        return note;
    }

    /**
     * Tìm các GroupItem theo slotId, groupName và label cụ thể
     */
    public ArrayList<GroupItem> findItems(String slotId, String groupName, String label) {
        ArrayList<GroupItem> allItems = collectItems(slotId);
        ArrayList<GroupItem> matched = new ArrayList<>();

        for (int i = 0; i < allItems.size(); i++) {
            GroupItem item = allItems.get(i);
            if (item != null
                    && GroupItem.groupNameOf(item).equalsIgnoreCase(groupName)
                    && GroupItem.labelOf(item).equalsIgnoreCase(label)) {
                matched.add(item);
            }
        }
        return matched;
    }

    /**
     * Tìm GroupItem theo slotId và itemId
     */
    public GroupItem findGroupItem(String slotId, String itemId) {
        if (groups.size() <= 0 || TextUtils.isEmpty(slotId) || TextUtils.isEmpty(itemId)) {
            return null;
        }

        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i) != null
                    && SlotGroup.slotIdOf(groups.get(i)).toLowerCase().equals(slotId.toLowerCase())) {
                return groups.get(i).findItemByKey(itemId);
            }
        }

        return null;
    }

    /**
     * Tìm tất cả GroupItem theo slotId và groupName (không lọc theo label)
     */
    public ArrayList<GroupItem> findItemsByKind(String slotId, String groupName) {
        ArrayList<GroupItem> allItems = collectItems(slotId);
        ArrayList<GroupItem> matched = new ArrayList<>();

        for (int i = 0; i < allItems.size(); i++) {
            GroupItem item = allItems.get(i);
            if (item != null && GroupItem.groupNameOf(item).equalsIgnoreCase(groupName)) {
                matched.add(item);
            }
        }
        return matched;
    }

    /**
     * Lấy các GroupItem có label cho trước trong slot group đầu tiên khớp slotId
     */
    public ArrayList<GroupItem> pickFromGroup(String slotId, String groupName) {
        if (groups.size() <= 0) return null;

        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i) != null) {
                String groupSlotId = SlotGroup.slotIdOf(groups.get(i));
                if (groupSlotId.equals(slotId)) {
                    return groups.get(i).findItemsByName(groupName);
                }
            }
        }

        return null;
    }

    /** Trả về danh sách slotGroup */
    public GroupList getGroups() {
        return groups;
    }

    /** Trả về danh sách slot */
    public SlotList getSlots() {
        return slots;
    }

    /** Trả về danh sách phân phối */
    public DistributionList getDistributions() {
        return distributions;
    }

    /**
     * Phân tích chuỗi JSON và gán dữ liệu vào các thuộc tính của đối tượng.
     */
    public final boolean parseConfig(String jsonStr) {
        boolean parsedGroups = false;
        boolean parsedSlots = false;
        boolean parsedDistributions = false;

        try {
            JSONObject root = new JSONObject(jsonStr);

            // 1. Phân tích slot group
            if (root.has(StringDecoder2.decode(new byte[]{},117)))
                parsedGroups = parseGroups(root.getJSONArray( StringDecoder2.decode(new byte[]{},160)));

            // 2. Phân tích slot
            if (root.has( StringDecoder.decode(new byte[]{},116)))
                parsedSlots = parseSlots(root.getJSONArray(StringDecoder.decode(new byte[]{},149)));

            // 3. Phân tích distribution
            if (root.has(StringDecoder.decode(new byte[]{},217)))
                parsedDistributions = parseDistributions(root.getJSONArray( StringDecoder2.decode(new byte[]{},229)));

            // 4. Đọc các thuộc tính khác
            if (root.has( StringDecoder2.decode(new byte[]{},203)))
                enabled = root.getInt(StringDecoder2.decode(new byte[]{},243)) == 1;

            if (root.has( StringDecoder.decode(new byte[]{},81)))
                fallback = root.getString(StringDecoder.decode(new byte[]{},58));

            if (root.has(StringDecoder2.decode(new byte[]{},52)))
                note = root.getString(StringDecoder2.decode(new byte[]{},198));

            if (root.has(StringDecoder2.decode(new byte[]{},58)))
                version = root.getString( StringDecoder.decode(new byte[]{},203));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return parsedGroups && parsedSlots && parsedDistributions;
    }

    // ===================== Các hàm phụ trợ =====================

    public final boolean parseGroups(JSONArray array) {
        groups.clear();
        for (int i = 0; i < array.length(); i++) {
            try {
                SlotGroup group = new SlotGroup();
                if (group.parseGroup(array.getJSONObject(i)))
                    groups.add(group);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array.length() > 0;
    }

    public final boolean parseSlots(JSONArray array) {
        slots.clear();
        for (int i = 0; i < array.length(); i++) {
            try {
                ConfigSlot slot = new ConfigSlot();
                if (slot.parseSlot(array.getJSONObject(i)))
                    slots.add(slot);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array.length() > 0;
    }

    public final boolean parseDistributions(JSONArray array) {
        distributions.clear();
        for (int i = 0; i < array.length(); i++) {
            try {
                Distribution dist = new Distribution();
                if (dist.parseDistribution(array.getJSONObject(i)))
                    distributions.add(dist);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array.length() > 0;
    }


    // ===================== Data class bên dưới =====================

    public class SlotList extends ArrayList<ConfigSlot> {
        public ConfigSlot findSlot(String slotId) {
            for (int i = 0; i < size(); i++) {
                ConfigSlot s = get(i);
                if (ConfigSlot.slotIdOf(s).equalsIgnoreCase(slotId)) return s;
            }
            return null;
        }
    }



    public static class DistributionList extends ArrayList<Distribution> {
        public Distribution findDistribution(String name) {
            for (int i = 0; i < size(); i++) {
                Distribution d = get(i);
                if (Distribution.nameOf(d).equalsIgnoreCase(name)) return d;
            }
            return null;
        }
    }
    /**
     * collectItems(String slotId):
     * Lấy tất cả GroupItem theo slotId, dựa trên phân phối của slot
     */
    public ArrayList<GroupItem> collectItems(String slotId) {
        ArrayList<GroupItem> items = new ArrayList<>();
        ConfigSlot slot = slots.findSlot(slotId);
        if (slot == null) return items;

        Distribution dist = distributions.findDistribution(ConfigSlot.nameOf(slot));
        if (dist == null) return items;

        for (int v = 0; v < Distribution.valuesOf(dist).size(); v++) {
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i) != null && groups.get(i).findItemById((String) Distribution.valuesOf(dist).get(v)) != null) {
                    items.add(groups.get(i).findItemById((String) Distribution.valuesOf(dist).get(v)));
                    break;
                }
            }
        }

        return items;
    }




    /**
     * pickItem(String slotId):
     * Lấy ngẫu nhiên 1 GroupItem theo slotId, không cần label cụ thể
     */
    public GroupItem pickItem(String slotId) {
        ConfigSlot slot = slots.findSlot(slotId);
        if (slot == null) {
            return null;
        }

        if (ConfigSlot.weightOf(slot) >= (Math.random() * 100)) {
            Distribution dist = distributions.findDistribution(ConfigSlot.nameOf(slot));
            if (dist == null) {
                return null;
            }
            // Chọn theo trọng số khi tên slot chứa chuỗi đánh dấu
            boolean shouldPrioritize = ConfigSlot.nameOf(slot).contains(StringDecoder.decode(new byte[]{},134));
            int selectionIndex = 0;

            if (shouldPrioritize && Distribution.weightsOf(dist).size() > 0) {
                int totalWeight = 0;
                for (int i = 0; i < Distribution.weightsOf(dist).size(); i++) {
                    totalWeight += (Integer) Distribution.weightsOf(dist).get(i);
                }

                double randomValue = Math.random() * totalWeight;
                int cumulative = 0;

                for (int i = 0; i < Distribution.weightsOf(dist).size(); i++) {
                    cumulative += (Integer) Distribution.weightsOf(dist).get(i);
                    if (cumulative >= randomValue) {
                        selectionIndex = i;
                        break;
                    }
                }
            }

            if (Distribution.valuesOf(dist).size() > selectionIndex) {
                String linkId = (String) Distribution.valuesOf(dist).get(selectionIndex);
                for (int i = 0; i < groups.size(); i++) {
                    if (groups.get(i) != null && groups.get(i).findItemById(linkId) != null) {
                        return groups.get(i).findItemById(linkId);
                    }
                }
            }
        }
        return null;
    }




    /** Lớp đại diện phân phối slot */
    public static class Distribution {

        public String name;
        public final ArrayList<Integer> weights = new ArrayList<>();
        public  final ArrayList<String> values = new ArrayList<>() ;
        public static String nameOf(Distribution d) {
            return d.name;
        }

        public static ArrayList weightsOf(Distribution dist) {
            return dist.weights;
        }

        public static ArrayList valuesOf(Distribution dist ) {
            return dist.values ;
        }



        public ArrayList<Integer> getWeights() {
            return weights;
        }

        public String getName() {
            return name;
        }

        public ArrayList<String> getValues() {
            return values;
        }

        public boolean parseDistribution(JSONObject object) {
            name = JsonUtils.getString(object, StringDecoder.decode(new byte[]{},51), "");
            try {
                JSONArray array = object.getJSONArray(StringDecoder.decode(new byte[]{42,67,39,84},89));
                for (int i = 0; i < array.length(); i++) {
                    values.add(array.getString(i));
                }

                if (object.has(StringDecoder.decode(new byte[]{},65))) {
                    JSONArray array1 = object.getJSONArray( StringDecoder2.decode(new byte[]{},58));
                    for (int i = 0; i < array1.length(); i++) {
                        weights.add(array1.getInt(i));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace() ;
            }

            return true ;
        }
    }


    public static class ConfigSlot{
        public String slotId;
        public String kind ;
        public  String name ;
        public int weight;
        public String []tags =null ;
        public HashMap<String ,String> extras =null ;

        public final HashMap<String,String>params= new HashMap<>() ;

        public static int weightOf(ConfigSlot slot) {
            return slot.weight ;
        }

        public static  String nameOf(ConfigSlot slot) {
            return slot.name;
        }

        public static String slotIdOf(ConfigSlot slot) {
            return slot.slotId;
        }


        public int getWeight() {
            return weight;
        }

        public String getParam(String key){
             if(params.containsKey(key)){
                 return  params.get(key);
             }
             return ""  ;
        }

        public boolean parseSlot(JSONObject object){
            slotId = JsonUtils.getString(object,StringDecoder.decode(new byte[]{},253),"");
            kind = JsonUtils.getString(object,StringDecoder.decode(new byte[]{},102),"");
            name = JsonUtils.getString(object, StringDecoder.decode(new byte[]{},152),"");
            weight =JsonUtils.getInt(object,StringDecoder2.decode(new byte[]{},34),100) ;
            String temp =  JsonUtils.getString(object, StringDecoder2.decode(new byte[]{},150),"");
            if(!TextUtils.isEmpty(temp)){
                tags = temp.split(StringDecoder2.decode(new byte[]{},56));
            }
            params.put(StringDecoder.decode(new byte[]{},182),slotId)  ;
            params.put(StringDecoder2.decode(new byte[]{},28),kind)  ;
            params.put(StringDecoder.decode(new byte[]{},75),name)  ;
            params.put(StringDecoder2.decode(new byte[]{},175),""+weight)  ;
            if(tags != null){
                String tagString ="" ;
                for(String s : tags){
                    tagString =tagString +s;
                    tagString=tagString + StringDecoder2.decode(new byte[]{},10);
                }
                tagString =tagString.substring(0,tagString.length()-1);
                params.put(StringDecoder.decode(new byte[]{},46),tagString) ;
            }
            if(object.has(StringDecoder2.decode(new byte[]{},192))){
                try {
                    extras = new HashMap<>();
                    JSONObject tObject = object.getJSONObject( StringDecoder2.decode(new byte[]{},134)) ;
                    JSONArray tArray = tObject.names() ;
                    if(tArray != null){
                        for(int i=0 ; i<tArray.length(); i++){
                            extras.put(tArray.getString(i),tObject.getString(tArray.getString(i))) ;
                            params.put(tArray.getString(i),tObject.getString(tArray.getString(i))) ;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace() ;
                }
            }
            return  true ;
        }

        public HashMap<String, String> getExtras() {
            return extras;
        }

        public String getFirstTag(){
            if(tags!=null&&tags.length>0){
                return tags[0] ;
            }
            return name ;
        }

        public String getKind() {
            return kind;
        }

        public String getSlotId() {
            return slotId;
        }
    }

    /** Lớp nhóm slot, chứa nhiều GroupItem */
    public static class SlotGroup {
        public String key;
        public String slotId;
        public String name;
        public final ArrayList<GroupItem> items = new ArrayList<>();

        public String getKey() {
            return key;
        }

        public GroupItem findItemByKey(String key) {
            if (items.size() > 0)
                for (int i = 0; i < items.size(); i++) {
                    GroupItem itm = items.get(i);
                    if (GroupItem.itemIdOf(itm).equalsIgnoreCase(key)) {
                        return itm;
                    }
                }
            return null;
        }

        /** Phân tích JSON -> gán dữ liệu nhóm */
        public boolean parseGroup(JSONObject obj) {
            slotId = JsonUtils.getString(obj, StringDecoder.decode(new byte[]{},234), "");
            key = JsonUtils.getString(obj, StringDecoder.decode(new byte[]{},225), "");
            name = JsonUtils.getString(obj, StringDecoder2.decode(new byte[]{},20), "");

            if (!obj.has(StringDecoder.decode(new byte[]{},3))) return false;

            try {
                parseItems(obj.getJSONArray(StringDecoder.decode(new byte[]{},144)));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return true;
        }


        public String getSlotId() {
            return slotId;
        }

        public String getName() {
            return name;
        }

        public GroupItem findItemByName(String name) {
            for (int i = 0; i < items.size(); i++) {
                GroupItem item = items.get(i);
                if (GroupItem.labelOf(item).equalsIgnoreCase(name))
                    return item;
            }
            return null;
        }
        public GroupItem findItemById(String id) {
            for (int i = 0; i < items.size(); i++) {
                GroupItem item = items.get(i);
                if (GroupItem.linkOf(item).equalsIgnoreCase(id))
                    return item;
            }
            return null;
        }


        public ArrayList<GroupItem> getItems() {
            return items;
        }

        public static String slotIdOf(SlotGroup group) {
            return group.slotId;
        }

        public ArrayList<GroupItem> findItemsByName(String label) {
            ArrayList<GroupItem> items = new ArrayList<>();
            if (!TextUtils.isEmpty(label)) {
                for (int i = 0; i < this.items.size(); i++) {
                    GroupItem item = this.items.get(i);
                    if (GroupItem.labelOf(item).equalsIgnoreCase(label)) {
                        items.add(item);
                    }
                }
                return items;
            }
            return items;
        }

        /** Parse danh sách GroupItem trong nhóm */
        public void parseItems(JSONArray arr) {
            for (int i = 0; i < arr.length(); i++) {
                try {
                    GroupItem item = new GroupItem();

                    GroupItem.setGroupName(item,slotId) ;
                    if (item.parseItem(arr.getJSONObject(i)))
                        items.add(item);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Danh sách SlotGroup */
    public static class GroupList extends ArrayList<SlotGroup> {
        public SlotGroup findGroup(String slotId) {
            for (int i = 0; i < size(); i++) {
                SlotGroup g = get(i);
                if (SlotGroup.slotIdOf(g).equalsIgnoreCase(slotId)) return g;
            }
            return null;
        }
    }

    /** Lớp chứa chi tiết mỗi GroupItem */
    public static class GroupItem {
        public String label;
        public String link;
        public String groupName;
        public String itemId;
        public String title;
        public int rank;
        public int priority;


        public static String groupNameOf(GroupItem item){
            return item.groupName ;
        }

        public static String setGroupName(GroupItem item, String name){
            item.groupName = name ;
            return name ;
        }

        public static String itemIdOf(GroupItem item){
            return item.itemId ;
        }

        public static String linkOf(GroupItem item) {
            return item.link ;
        }


        public static String labelOf(GroupItem item) {
            return item.label ;
        }

        public int getPriority() {
            return priority;
        }

        public boolean parseItem(JSONObject obj) {
            itemId = JsonUtils.getString(obj, StringDecoder2.decode(new byte[]{},253), "");
            label = JsonUtils.getString(obj, StringDecoder2.decode(new byte[]{},196), "");
            title = JsonUtils.getString(obj, StringDecoder.decode(new byte[]{},104), "");
            link = JsonUtils.getString(obj, StringDecoder2.decode(new byte[]{},73), "");
            rank = JsonUtils.getInt(obj, StringDecoder2.decode(new byte[]{},29), -1);
            priority = JsonUtils.getInt(obj, StringDecoder2.decode(new byte[]{},250), -1);
            return true;
        }

        public String getLabel() {
            return label;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getRank() {
            return rank;
        }

        public String getItemId() {
            return itemId;
        }
    }

    /**
     * Đọc dữ liệu cấu hình từ một file trong thư mục `assets`.
     * Kiểm tra xem file có tồn tại hay không, nếu có thì đọc nội dung và trả về,
     * ngược lại trả về null.
     *
     * @param context Context của ứng dụng, dùng để truy cập AssetManager.
     * @return Nội dung cấu hình dưới dạng chuỗi, hoặc null nếu không tìm thấy file hoặc lỗi xảy ra.
     */
    public static String readAssetConfig(Context context) {
        String filename =  StringDecoder.decode(new byte[]{},58); // Tên file config trong assets
        boolean isExist = false; // Cờ kiểm tra file có tồn tại hay không

        try {
            // Lấy danh sách tất cả file trong thư mục assets
            String[] assetsList = context.getAssets().list("");

            // Kiểm tra xem file có trong danh sách assets hay không
            if (assetsList != null) {
                for (String name : assetsList) {
                    if (name.equals(filename)) {
                        isExist = true;
                        break; // Thoát khỏi vòng lặp nếu tìm thấy
                    }
                }
            }

            // Nếu file tồn tại thì đọc nội dung
            if (isExist) {
                InputStream is = context.getAssets().open(filename);
                int size = is.available(); // Lấy kích thước file
                byte[] buffer = new byte[size]; // Mảng bytes để lưu dữ liệu
                is.read(buffer); // Đọc dữ liệu vào buffer
                is.close(); // Đóng stream

                // Chuyển buffer thành chuỗi UTF-8 và trả về
                return new String(buffer, StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            e.printStackTrace(); // In stack trace nếu xảy ra lỗi IO
        }

        return null; // Trả về null nếu không tìm thấy hoặc lỗi xảy ra
    }

    /**
     * Đọc cấu hình từ một file XML trong thư mục riêng (files dir) của ứng dụng.
     * Nếu đọc được thì lấy thẻ con đầu tiên theo tên của thẻ gốc
     * và trả về nội dung text của thẻ đó, ngược lại trả về null.
     *
     * @param context Context của ứng dụng, dùng để lấy đường dẫn files.
     * @return Nội dung text của thẻ, hoặc null nếu không tìm thấy hoặc lỗi xảy ra.
     */
    public static String readFileConfig(Context context) {
        // Đường dẫn tuyệt đối tới file cấu hình trong filesDir của app
        String filePath = context.getFilesDir().getAbsolutePath()
                + File.separator
                + StringDecoder.decode(new byte[]{},32);

        File file = new File(filePath);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // Không nạp thực thể XML bên ngoài
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
            // Parser của nền tảng có thể không hỗ trợ tùy chọn này
        }

        try {
            FileInputStream is = new FileInputStream(file);

            // Parse file XML thành Document
            Document doc = factory.newDocumentBuilder().parse(is);

            // Lấy thẻ gốc của tài liệu XML
            Element rootElement = doc.getDocumentElement();

            // Lấy danh sách thẻ con theo tên
            NodeList nodes = rootElement.getElementsByTagName(StringDecoder2.decode(new byte[]{},40));

            // Lấy phần tử đầu tiên trong danh sách
            Element line = (Element) nodes.item(0);

            // Nếu tìm thấy thẻ thì trả về nội dung text của nó
            if (line != null) {
                return line.getTextContent();
            }

        } catch (Exception e) {
            // Bỏ qua lỗi, trả về null bên dưới
        }

        return null; // Trả về null nếu file không tồn tại hoặc lỗi xảy ra
    }

    /**
     * Tải cấu hình hiện tại
     */
    public static AdEvent load(Context context) {
        AdEvent assetConfig = fromJson(readAssetConfig(context));
        if(assetConfig !=null && assetConfig.enabled==true){

        }else{
            AdEvent fileConfig=  fromJson(readFileConfig(context));
            if(fileConfig!=null){
                return fileConfig ;
            }else{
                return assetConfig ;
            }
        }
        return assetConfig ;
    }


    public String getVersion() {
        return version;
    }
}
