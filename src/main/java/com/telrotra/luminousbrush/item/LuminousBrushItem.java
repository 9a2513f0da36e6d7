/*
 * Implements the brush item. Using it on a block places a LUMINOUS_AIR block carrying the
 * configured light level in the neighbouring space, optionally paying one glowstone dust and
 * durability. method_7836 walks a sampled ray from the player to find and clear the first
 * LUMINOUS_AIR block, optionally refunding the dust. Every path reads LuminousBrushMod.CONFIG
 * fresh on each call, and world changes, sounds, particles and messages happen only when
 * world.field_9236 is false. method_7851 builds a tooltip that mirrors the removal settings.
 */
package com.telrotra.luminousbrush.item;

import com.telrotra.luminousbrush.LuminousBrushMod;
import com.telrotra.luminousbrush.block.LuminousAirBlock;
import com.telrotra.luminousbrush.config.ModConfig;
import com.telrotra.luminousbrush.registry.ModRegistry;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;

public class LuminousBrushItem extends class_1792 {

    public LuminousBrushItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_1657 player = context.method_8036();
        // With no player there is nothing to charge or message, so the use ends with field_5814
        // before any config or world access.
        if (player == null) return class_1269.field_5814;

        ModConfig config = LuminousBrushMod.CONFIG;

        // 潜行时交给移除逻辑处理
        if (player.method_5715() && config.gameplay.sneakToRemove) {
            // The sneak check runs before the target is computed, so a sneaking use with
            // sneakToRemove on never places light or consumes dust.
            return class_1269.field_5811; // 这将触发method_7836方法
        }

        // The target is the neighbour of the clicked block across the clicked face (method_8038),
        // so light goes into the space in front of the surface, not into the clicked block.
        class_2338 targetPos = context.method_8037().method_10093(context.method_8038());
        return handleLightPlacement(world, targetPos, player, context.method_20287(), config);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        ModConfig config = LuminousBrushMod.CONFIG;
        class_1799 stack = player.method_5998(hand);

        // 检查移除触发条件
        boolean shouldRemove = config.gameplay.sneakToRemove ? player.method_5715() : true;

        // shouldRemove is the sneak state when sneakToRemove is on and true otherwise; e.g. with
        // sneakToRemove=false every use of this method tries removal, and canRemoveLight=false
        // disables removal whatever the sneak state.
        if (shouldRemove && config.gameplay.canRemoveLight) {
            // 使用增强的射线检测来获取应移除点亮空气的方块
            class_3965 hitResult = raycastForLuminousAir(world, player, config.tool.removeReach);

            if (hitResult.method_17783() == class_239.class_240.field_1332) {
                class_2338 pos = hitResult.method_17777();
                class_2680 state = world.method_8320(pos);

                // 检查这是否是点亮空气方块
                if (state.method_27852(ModRegistry.LUMINOUS_AIR)) {
                    // Only a result passing method_23665 leads to method_29237; any other outcome
                    // falls through to method_22430 with the stack unchanged.
                    class_1269 result = handleLightRemoval(world, pos, player, hand, config);
                    if (result.method_23665()) {
                        return class_1271.method_29237(stack, world.field_9236);
                    }
                }
            }
        }

        // Reached when removal is off or not triggered, the ray found nothing, or the block at the
        // hit position is not LUMINOUS_AIR.
        return class_1271.method_22430(stack);
    }

    /**
     * 增强的射线检测，可以检测到点亮空气方块
     * @param world 世界
     * @param player 玩家
     * @param maxDistance 最大检测距离
     * @return 命中结果
     */
    private class_3965 raycastForLuminousAir(class_1937 world, class_1657 player, float maxDistance) {
        class_243 startPos = player.method_33571();
        class_243 direction = player.method_5720();
        // endPos is the start plus the look vector scaled by maxDistance; raycastWithAir measures
        // the start-to-end length itself, so that length alone bounds the sampling.
        class_243 endPos = startPos.method_1019(direction.method_1021(maxDistance));

        // 检查射线路径中是否有点亮空气方块
        return raycastWithAir(world, startPos, endPos);
    }

    /**
     * 自定义射线检测，沿路径查找点亮空气方块（忽略其他方块）
     */
    private class_3965 raycastWithAir(class_1937 world, class_243 start, class_243 end) {
        class_243 direction = end.method_1020(start);
        double distance = direction.method_1033();
        class_243 normalizedDir = direction.method_1029();

        // 沿射线路径步进检测
        for (double d = 0; d <= distance; d += 0.5) {
            // Samples every 0.5 blocks from d=0 up to distance inclusive: a distance of 5 gives 11
            // samples, while 4.8 stops at 4.5, leaving the last 0.3 unchecked. A block the ray
            // only clips at a corner can fall between two samples.
            class_243 checkPos = start.method_1019(normalizedDir.method_1021(d));
            class_2338 blockPos = class_2338.method_49638(checkPos);
            class_2680 state = world.method_8320(blockPos);

            // The first sample inside LUMINOUS_AIR wins, so the nearest such block along the ray
            // is returned; blocks of other types before it don't end the loop.
            if (state.method_27852(ModRegistry.LUMINOUS_AIR)) {
                // 找到点亮空气方块，创建模拟的命中结果
                // The face is fixed because removal only needs the position.
                return new class_3965(checkPos, class_2350.field_11036, blockPos, false);
            }
        }

        // 没有找到点亮空气方块，返回未命中结果
        return class_3965.method_17778(end, class_2350.field_11036, class_2338.method_49638(end));
    }

    private class_1269 handleLightRemoval(class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, ModConfig config) {
        // Removal sets the position to class_2246.field_10124's default state, then sends exactly
        // one of the two messages: the refund text when dust is given, the plain removed text
        // otherwise.
        if (!world.field_9236) {
            // 翻译文本
            class_2561 removedMsg = class_2561.method_43471("message.luminousbrush.light_removed")
                    .method_27692(class_124.field_1054);
            class_2561 refundMsg = class_2561.method_43471("message.luminousbrush.light_removed_refund")
                    .method_27692(class_124.field_1060);

            // 移除点亮空气
            world.method_8501(pos, class_2246.field_10124.method_9564());

            if (config.gameplay.refundGlowstone && !player.method_7337()) {
                // 退还萤石粉
                class_1799 refund = new class_1799(class_1802.field_8601, 1);
                // When method_7270 returns false the dust is passed to method_7328 instead, so a
                // failed insert still hands out the refund.
                if (!player.method_7270(refund)) {
                    player.method_7328(refund, false);
                }
                player.method_7353(refundMsg, true);
            } else {
                player.method_7353(removedMsg, true);
            }

            // 移除时效果
            world.method_8396(null, pos, class_3417.field_26979,
                    class_3419.field_15245, 0.8F, 1.0F + world.field_9229.method_43057() * 0.4F);

            // 根据配置显示粒子
            if (config.shouldShowRemoveParticles()) {
                // The cast sits inside the branch where world.field_9236 is false.
                class_3218 serverWorld = (class_3218) world;
                // Base value 8 goes to getParticleCount; the second burst uses half by integer
                // division, e.g. 8 gives 8 and 4, 3 gives 3 and 1, 1 gives 1 and 0.
                int particleCount = config.getParticleCount(8);
                if (particleCount > 0) {
                    serverWorld.method_14199(class_2398.field_11251,
                            pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                            particleCount, 0.2, 0.2, 0.2, 0.02);

                    serverWorld.method_14199(class_2398.field_11207,
                            pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                            particleCount / 2, 0.1, 0.1, 0.1, 0.05);
                }
            }
        }

        // Both sides get a result built from world.field_9236, which method_7836 then tests with
        // method_23665.
        return class_1269.method_29236(world.field_9236);
    }

    /**
     * Order matters: the target is validated first, then the dust is paid, then the world is
     * changed. The dust decrement sits outside the field_9236 check, so it runs on both sides.
     */
    private class_1269 handleLightPlacement(class_1937 world, class_2338 targetPos, class_1657 player, class_1268 hand, ModConfig config) {
        class_2680 targetState = world.method_8320(targetPos);

        // 检查我们是否可以在此位置放置光源
        if (!canPlaceLight(targetState, config)) {
            // Returning here, before the dust check, means an invalid target costs nothing.
            return class_1269.field_5814;
        }

        // 检查玩家是否需要萤石粉
        if (!player.method_7337() && config.gameplay.requireGlowstone) {
            class_1799 glowstoneStack = findGlowstoneDust(player);
            // An empty stack from findGlowstoneDust means no dust was found; the message is sent
            // only when field_9236 is false, and nothing is placed or consumed.
            if (glowstoneStack.method_7960()) {
                if (!world.field_9236) {
                    class_2561 noGlowstoneMsg = class_2561.method_43471("message.luminousbrush.no_glowstone")
                            .method_27692(class_124.field_1061);
                    player.method_7353(noGlowstoneMsg, true);
                }
                return class_1269.field_5814;
            }

            // 消耗1个萤石粉
            glowstoneStack.method_7934(1);
        }

        if (!world.field_9236) {
            // 使用配置中的光照等级放置点亮空气
            class_2680 lightAir = ModRegistry.LUMINOUS_AIR.method_9564()
                    .method_11657(LuminousAirBlock.LIGHT_LEVEL, config.gameplay.lightLevel);
            // The placed state's LIGHT_LEVEL takes config lightLevel at the moment of placement.
            world.method_8501(targetPos, lightAir);

            // 播放放置声音
            world.method_8396(null, targetPos, class_3417.field_26980,
                    class_3419.field_15245, 1.0F, 1.2F + world.field_9229.method_43057() * 0.4F);

            // 根据配置显示粒子
            if (config.shouldShowPlaceParticles()) {
                class_3218 serverWorld = (class_3218) world;
                int particleCount = config.getParticleCount(10);
                if (particleCount > 0) {
                    serverWorld.method_14199(class_2398.field_11207,
                            targetPos.method_10263() + 0.5, targetPos.method_10264() + 0.5, targetPos.method_10260() + 0.5,
                            particleCount, 0.3, 0.3, 0.3, 0.02);
                }
            }

            // 根据配置损伤物品
            class_1799 brushStack = player.method_5998(hand);
            // Durability is charged only when durabilityPerUse is positive and method_7337 is
            // false; the callback passes the hand to method_20236.
            if (!player.method_7337() && config.tool.durabilityPerUse > 0) {
                brushStack.method_7956(config.tool.durabilityPerUse, player, (p) -> p.method_20236(hand));
            }

            // 反馈消息
            class_2561 lightPlacedMsg = class_2561.method_43471("message.luminousbrush.light_placed")
                    .method_27692(class_124.field_1060);
            player.method_7353(lightPlacedMsg, true);
        }

        return class_1269.method_29236(world.field_9236);
    }

    private boolean canPlaceLight(class_2680 state, ModConfig config) {
        // 不要在现有点亮空气上放置
        if (state.method_27852(ModRegistry.LUMINOUS_AIR)) {
            // Tested first, so clicking an already lit space neither replaces it nor costs dust,
            // even though it might pass the replaceable check below.
            return false;
        }

        // 检查水
        if (state.method_27852(class_2246.field_10382)) {
            // Water is tested before the general rule, so placeInWater alone decides for
            // field_10382.
            return config.gameplay.placeInWater;
        }

        // 允许在空气和其他可替换方块中放置
        return state.method_26215() || state.method_45474();
    }

    private class_1799 findGlowstoneDust(class_1657 player) {
        // 检查整个背包
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            // Scans slots from index 0 up to method_5439() - 1 and returns the first stack
            // matching field_8601, so dust comes from the lowest-index slot that holds any.
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_31574(class_1802.field_8601)) {
                return stack;
            }
        }
        // field_8037 is the not-found result; handleLightPlacement detects it with method_7960.
        return class_1799.field_8037;
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        ModConfig config = LuminousBrushMod.CONFIG;

        tooltip.add(class_2561.method_43471("tooltip.luminousbrush.line1")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tooltip.luminousbrush.line2")
                .method_27692(class_124.field_1065));

        // Removal lines appear only when canRemoveLight is on: sneak_remove or can_remove follows
        // sneakToRemove, the same flag method_7836 checks, then refund or no_refund follows
        // refundGlowstone.
        if (config.gameplay.canRemoveLight) {
            if (config.gameplay.sneakToRemove) {
                tooltip.add(class_2561.method_43471("tooltip.luminousbrush.sneak_remove")
                        .method_27692(class_124.field_1075));
            } else {
                tooltip.add(class_2561.method_43471("tooltip.luminousbrush.can_remove")
                        .method_27692(class_124.field_1075));
            }
            if(!config.gameplay.refundGlowstone)
                tooltip.add(class_2561.method_43471("tooltip.luminousbrush.no_refund")
                        .method_27692(class_124.field_1061));
            else
                tooltip.add(class_2561.method_43471("tooltip.luminousbrush.refund")
                        .method_27692(class_124.field_1060));
        }

        // The empty component separates the author line from the usage lines.
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43471("tooltip.luminousbrush.author")
                .method_27695(class_124.field_1063, class_124.field_1056));
    }

    /**
     * tool.glint is read on each call, so a config change shows without re-registering the item.
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        // 可以通过配置切换发光效果
        return LuminousBrushMod.CONFIG.tool.glint;
    }
}
