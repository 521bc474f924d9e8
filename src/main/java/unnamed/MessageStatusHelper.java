/*
 * Turns config items into (id, value) pairs and writes them into a `ConfigStore`. `toPairList`
 * maps each item through the `ValueType` from its type code to its int, long, string or boolean
 * value. `applyItems` converts with `ignoreNotUpdated` true and then commits. `applyGroups`
 * gathers group id/value pairs plus every group's item pairs, hands both to `setLists` and then
 * commits. `queryMiscConfig` reads an int whose default depends on the key.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class MessageStatusHelper {

    /**
     * 讲list<ConfigItem>转为list<Pair>的结构
     *
     * @param itemConfigStoreList 配置项列表
     * @param ignoreNotUpdated    是否忽略为更新的数据
     * @return 列表为空时返回null
     */
    public static List<Pair<Integer, Object>> toPairList(List<ConfigItem> itemConfigStoreList, boolean ignoreNotUpdated){
        // Null or empty input returns null, not an empty list.
        if(CollectionUtils.isEmpty(itemConfigStoreList)){
            return null;
        }
        List<Pair<Integer,Object>> pairs = new ArrayList<>();
        // Reassigned by every switch branch before it is added, so no value carries over between
        // items.
        Pair<Integer,Object> pair = null;

        for(ConfigItem itemConfigStore : itemConfigStoreList){
           int id = itemConfigStore.getId();
           // Items whose type code maps to no `ValueType` produce no pair at all.
           ValueType type = ValueType.fromCode(itemConfigStore.getTypeCode());
           if(type == null){
               continue;
           }

            // Uploaded items still appear, but with a null value. For example, uploaded id 5 and
            // INT id 6 holding 3 give [(5, null), (6, 3)].
            if(ignoreNotUpdated
                    && itemConfigStore.uploaded){
                //不需要更新已经写到后台的数据
                pairs.add(new Pair<>(id, null));
                continue;
            }

            switch (type){
                case INT:
                    pair = new Pair<>(id, itemConfigStore.getIntValue());
                    break;
                case LONG:
                    pair = new Pair<>(id, itemConfigStore.getLongValue());
                    break;
                case STRING:
                    pair = new Pair<>(id, itemConfigStore.getStringValue());
                    break;
                case BOOLEAN:
                    pair = new Pair<>(id, itemConfigStore.getBooleanValue());
                    break;
                // A `ValueType` without a branch here adds a null element instead of being
                // skipped.
                default:
                    pair = null;
                    break;
            }
            pairs.add(pair);
        }


        return pairs;
    }

    public static int queryMiscConfig(ConfigStore store, ConfigKey miscItem){
        // The default is 0 for every key except `MISC_CONFIG`, which gets 1.
        int defaultVal = 0;
        switch (miscItem){
            case MISC_CONFIG:
                defaultVal = 1;
                break;
            default:
        }

        return store.getInt(miscItem, defaultVal);
    }


    public static void applyItems(ConfigStore store, ConfigItemList itemsObj){
        // Items already uploaded are sent as (id, null); an empty item list passes null to
        // `setItems`.
        List<Pair<Integer, Object>> itemPairs = toPairList(itemsObj.getItems(), true);
        store.setItems(itemPairs);
        store.commit();
    }

    public static void applyGroups(ConfigStore store, ConfigGroupList groupsObj){
        List<Pair<Integer, Integer>> groupPairs = new ArrayList<>();
        List<Pair<Integer, Object>> itemPairs = new ArrayList<>();
        // Group items convert with `ignoreNotUpdated` false, so every value is included; groups
        // with no convertible items add nothing.
        for(ConfigGroup grp : groupsObj.getGroups()){
            groupPairs.add(new Pair<>(grp.getGroupId(), grp.getGroupValue()));
            List<Pair<Integer, Object>> itms = toPairList(grp.items, false);
            if(!CollectionUtils.isEmpty(itms)){
                itemPairs.addAll(itms);
            }
        }

        // Groups and items are set together, then committed in one step.
        store.setLists(groupPairs, itemPairs);
        store.commit();
    }

}
