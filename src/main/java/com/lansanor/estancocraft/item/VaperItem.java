package com.lansanor.estancocraft.item;

import com.lansanor.estancocraft.mono.PlayerMonoProvider;
import com.lansanor.estancocraft.networking.ModMessages;
import com.lansanor.estancocraft.networking.packet.MonoDataSyncS2CPacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Vaporizador eléctrico con durabilidad. Cada uso gasta un punto de durabilidad.
 */
public class VaperItem extends Item {

    /**
     * Durability comes from the properties given at registration (150 in ModItems), not from this
     * class.
     */
    public VaperItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Inicia la acción de exhalación de vapor.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        // Starts a held use, so m_5922_ runs only after the full use duration given by m_8105_.
        return ItemUtils.m_150959_(pLevel, pPlayer, pHand);
    }

    /**
     * Efectos combinados tras usar el vaper: actualiza el mono, aplica efectos y gasta durabilidad.
     */
    @Override
    public ItemStack m_5922_(ItemStack stack, Level pLevel, LivingEntity pEntityLiving) {
        // Uses the level field directly instead of the method used by the cigar items.
        if (!pLevel.f_46443_ && pEntityLiving instanceof Player player) {

            // Actualiza el mono.
            player.getCapability(PlayerMonoProvider.PLAYER_MONO).ifPresent(mono -> {
                if (mono.isAdicto()) {
                    mono.resetTimer();
                } else {
                    mono.addConsumido();
                }
                ModMessages.sendToPlayer(new MonoDataSyncS2CPacket(mono.getMonoTimer(), mono.isAdicto()), (ServerPlayer) player);
            });

            // Suma efectos secundarios
            player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 900, 1)); // Prisa 2 por 45 seg
            // Unlike the cigars, effects are applied by hand here because the vaper has no food
            // properties.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 1200, 0)); // Visión nocturna por 1 minuto
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 300, 1)); // Velocidad 2 por 15 seg
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 0)); // Náusea

            // Reduce durabilidad de la batería
            stack.m_41622_(1, player, p -> p.m_21190_(player.m_7655_()));

            // Cooldown anti spam
            player.m_36335_().m_41524_(this, 20);
        }
        // The same stack is returned so the vaper stays in hand and loses durability instead of
        // being used up.
        return stack;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // A use lasts 32 ticks before the effects apply.
        return 32;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }
}
