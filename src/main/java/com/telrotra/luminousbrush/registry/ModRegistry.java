/*
 * Creates and registers the mod's LUMINOUS_AIR block and LUMINOUS_BRUSH item, keeps them in static
 * fields, and adds the brush to the class_7706.field_41060 group. register() must run after
 * LuminousBrushMod.CONFIG is loaded and before any code reads these fields, which stay null until
 * then.
 */
package com.telrotra.luminousbrush.registry;

import com.telrotra.luminousbrush.LuminousBrushMod;
import com.telrotra.luminousbrush.block.LuminousAirBlock;
import com.telrotra.luminousbrush.item.LuminousBrushItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModRegistry {

    /**
     * LuminousBrushItem compares block states against this field, so the brush only works after
     * register() has set it.
     */
    public static class_2248 LUMINOUS_AIR;
    public static class_1792 LUMINOUS_BRUSH;

    /**
     * The block's light lambda reads CONFIG.gameplay.lightLevel when it is evaluated, not here,
     * whereas maxDamage takes CONFIG.tool.durability once at this call, so later config edits can
     * change light but not the registered durability.
     */
    public static void register() {
        // 注册点亮空气方块
        LUMINOUS_AIR = class_2378.method_10230(class_7923.field_41175, new class_2960(LuminousBrushMod.MOD_ID, "luminous_air"),
                new LuminousAirBlock(class_4970.class_2251.method_9637()
                        .method_31710(class_3620.field_16008)
                        .method_51371()
                        .method_9634()
                        .method_42327()
                        .method_26250()
                        .method_9631((state) -> LuminousBrushMod.CONFIG.gameplay.lightLevel)
                        .method_9626(class_2498.field_11543)));

        // 注册点亮刷物品
        LUMINOUS_BRUSH = class_2378.method_10230(class_7923.field_41178, new class_2960(LuminousBrushMod.MOD_ID, "luminous_brush"),
                new LuminousBrushItem(new FabricItemSettings()
                        .maxCount(1)
                        .maxDamage(LuminousBrushMod.CONFIG.tool.durability)));

        // 将物品添加到创造模式物品栏
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            // The lambda runs when the event fires and reads LUMINOUS_BRUSH then; by that time
            // register() has already assigned it.
            entries.method_45421(LUMINOUS_BRUSH);
        });
    }
}
