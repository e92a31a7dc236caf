/*
 * Defines the pup's model geometry on a 32×32 texture and poses it each frame from a
 * ListenerPupRenderState. setupAnim layers the motions in order: the head follows the look angles,
 * the ears idle and twitch, the body breathes and the limbs swing with walking. The current action
 * then overrides parts, and sitting is applied last unless a hop is in progress. hop and sitPose
 * add to part y and z offsets while the other steps assign rotations, so the order of these calls
 * decides which pose wins.
 */
package com.pedro.silenciototal.client.render;

import com.pedro.silenciototal.SilencioTotal;
import com.pedro.silenciototal.entity.ListenerPup;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class ListenerPupModel extends EntityModel<ListenerPupRenderState> {
    /**
     * Key under which ListenerPupRenderer's bakeLayer call looks up this mesh.
     */
    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(SilencioTotal.id("listener_pup"), "main");
    /**
     * Each hop lasts 11 ticks and there are 3, so the hop phase of TAP and MARK covers ticks 0
     * to 32.
     */
    private static final float HOP = 11f;
    private static final int HOPS = 3;

    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart leftEar;
    private final ModelPart rightEar;
    private final ModelPart leftArm;
    private final ModelPart rightArm;
    private final ModelPart leftLeg;
    private final ModelPart rightLeg;

    /**
     * Part names must match those in createBodyLayer. The ears are children of head, so they
     * inherit its rotation and lift.
     */
    public ListenerPupModel(ModelPart root) {
        super(root);
        this.body = root.getChild("body");
        this.head = root.getChild("head");
        this.leftEar = this.head.getChild("left_ear");
        this.rightEar = this.head.getChild("right_ear");
        this.leftArm = root.getChild("left_arm");
        this.rightArm = root.getChild("right_arm");
        this.leftLeg = root.getChild("left_leg");
        this.rightLeg = root.getChild("right_leg");
    }

    /**
     * Units are model pixels with y pointing down, so a larger y sits lower. Right-side parts
     * reuse the left-side texture offsets, mirrored.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        root.addOrReplaceChild("body",
                CubeListBuilder.create().texOffs(0, 16).addBox(-2.5f, -4f, 0f, 5, 4, 6),
                PartPose.offsetAndRotation(0f, 21f, -2.5f, -0.06f, 0f, 0f));

        PartDefinition head = root.addOrReplaceChild("head",
                CubeListBuilder.create().texOffs(0, 0).addBox(-3f, -5f, -4f, 6, 5, 5),
                PartPose.offset(0f, 17f, -2.5f));

        head.addOrReplaceChild("jaw",
                CubeListBuilder.create().texOffs(0, 10).addBox(-2.5f, 0f, -4.5f, 5, 1, 4),
                PartPose.offset(0f, -0.6f, 0f));

        head.addOrReplaceChild("left_ear",
                CubeListBuilder.create().texOffs(22, 0).addBox(0f, -6f, -2f, 1, 6, 4),
                PartPose.offsetAndRotation(2.5f, -3.5f, -1f, 0f, 0f, 0.6f));
        head.addOrReplaceChild("right_ear",
                CubeListBuilder.create().texOffs(22, 0).mirror().addBox(-1f, -6f, -2f, 1, 6, 4),
                PartPose.offsetAndRotation(-2.5f, -3.5f, -1f, 0f, 0f, -0.6f));

        root.addOrReplaceChild("left_arm",
                CubeListBuilder.create().texOffs(22, 10).addBox(-1f, 0f, -1f, 2, 6, 2),
                PartPose.offset(3f, 18f, -2f));
        root.addOrReplaceChild("right_arm",
                CubeListBuilder.create().texOffs(22, 10).mirror().addBox(-1f, 0f, -1f, 2, 6, 2),
                PartPose.offset(-3f, 18f, -2f));

        root.addOrReplaceChild("left_leg",
                CubeListBuilder.create().texOffs(22, 18).addBox(-1f, 0f, -1f, 2, 3, 2),
                PartPose.offset(2f, 21f, 2.5f));
        root.addOrReplaceChild("right_leg",
                CubeListBuilder.create().texOffs(22, 18).mirror().addBox(-1f, 0f, -1f, 2, 3, 2),
                PartPose.offset(-2f, 21f, 2.5f));

        return LayerDefinition.create(mesh, 32, 32);
    }

    @Override
    public void setupAnim(ListenerPupRenderState state) {
        // super.setupAnim runs first so that the additive offsets in hop and sitPose start from
        // the layer pose each frame instead of piling up.
        super.setupAnim(state);
        float age = state.ageInTicks;
        float t = state.actionTime;

        // Look angles arrive in degrees and are converted to radians.
        this.head.yRot = state.yRot * (float) (Math.PI / 180.0);
        this.head.xRot = state.xRot * (float) (Math.PI / 180.0);

        float idle = Mth.sin(age * 0.12f) * 0.12f;
        // The flick plays only in the first 5 ticks of each 60-tick cycle and only on the left
        // ear. Age 122 gives 122 % 60 = 2, so it plays; age 130 gives 10, so it is off.
        float flick = age % 60.0f < 5.0f ? Mth.sin(age * 2.4f) * 0.35f : 0f;
        this.leftEar.zRot = 0.6f + idle + flick;
        this.rightEar.zRot = -0.6f - idle;
        this.leftEar.yRot = Mth.sin(age * 0.05f) * 0.25f;
        this.rightEar.yRot = -Mth.sin(age * 0.05f + 1.0f) * 0.25f;

        // Breathing scales the body's height by up to ±2.5%.
        this.body.yScale = 1.0f + Mth.sin(age * 0.1f) * 0.025f;

        // Limbs swing in diagonal pairs, the left arm with the right leg and the right arm with
        // the left leg. The swing is scaled by walk speed, so a still pup does not swing.
        float walk = Mth.cos(state.walkAnimationPos * 0.6662f * 1.5f) * 1.2f * state.walkAnimationSpeed;
        this.leftArm.xRot = walk;
        this.rightLeg.xRot = walk;
        this.rightArm.xRot = -walk;
        this.leftLeg.xRot = -walk;

        // Set only while a hop is in the air, so the sit pose does not overwrite the jump.
        boolean hopping = false;
        switch (state.action) {
            case ListenerPup.TAP, ListenerPup.MARK -> {
                // For example, t=25 gives hop 2 at phase 3/11. The sine is 0 at the start and end
                // of each hop and peaks midway. From t=33 the pup holds a listen pose with its
                // head lowered, tilted only for TAP.
                int hop = (int) (t / HOP);
                if (hop < HOPS) {
                    hop(Mth.sin((float) Math.PI * (t % HOP) / HOP));
                    hopping = true;
                } else {
                    listenPose(age, state.action == ListenerPup.TAP);
                    // Assigned after listenPose so that this lowered pitch replaces the -0.1 that
                    // listenPose sets.
                    this.head.xRot = 0.35f;
                }
            }
            case ListenerPup.LISTEN -> listenPose(age, true);
            case ListenerPup.NO -> {
                // The head shake fades linearly: t=15 gives k=0.5, and from t=30 on k is 0, which
                // leaves only the fixed ear and head pose.
                float k = Math.max(0f, 1f - t / 30f);
                this.head.yRot += Mth.sin(t * 1.4f) * 0.55f * k;
                this.head.xRot = 0.25f;
                this.leftEar.zRot = 1.25f;
                this.rightEar.zRot = -1.25f;
                this.leftEar.xRot = 0.5f;
                this.rightEar.xRot = 0.5f;
                this.leftEar.yRot = 0f;
                this.rightEar.yRot = 0f;
            }
            // Other actions keep the idle and walking pose.
            default -> {
            }
        }

        if (state.sitting && !hopping) {
            sitPose();
        }
    }

    /**
     * Assigns head and ear rotations only, overriding the idle ear motion. The ears tremble
     * slightly with a fast sine.
     */
    private void listenPose(float age, boolean tilt) {
        float tremble = Mth.sin(age * 3.1f) * 0.05f;
        this.head.zRot = tilt ? 0.38f : 0f;
        this.head.xRot = -0.1f;
        this.leftEar.zRot = 0.05f + tremble;
        this.rightEar.zRot = -0.05f - tremble;
        this.leftEar.yRot = -0.7f;
        this.rightEar.yRot = 0.7f;
        this.leftEar.xRot = -0.25f;
        this.rightEar.xRot = -0.25f;
    }

    /**
     * air runs from 0 to 1. At the peak, air 1, every part rises 3.5 pixels together (negative y
     * is up) and both arms rotate to -1.1 rad.
     */
    private void hop(float air) {
        float lift = -air * 3.5f;
        this.body.y += lift;
        this.head.y += lift;
        this.leftArm.y += lift;
        this.rightArm.y += lift;
        this.leftLeg.y += lift;
        this.rightLeg.y += lift;
        this.leftArm.xRot = -1.1f * air;
        this.rightArm.xRot = -1.1f * air;
        this.leftArm.zRot = 0.25f * air;
        this.rightArm.zRot = -0.25f * air;
        this.leftLeg.xRot = 0.5f * air;
        this.rightLeg.xRot = 0.5f * air;
        this.body.xRot = -0.06f - 0.25f * air;
        this.head.xRot = 0.25f - 0.3f * air;
        this.leftEar.zRot = 0.35f - 0.3f * air;
        this.rightEar.zRot = -0.35f + 0.3f * air;
        this.leftEar.xRot = 0.5f * air;
        this.rightEar.xRot = 0.5f * air;
    }

    /**
     * Overrides the body and limb rotations and shifts the legs 2.3 down and 0.4 along z. Head
     * pitch is lowered relative to its current value rather than reset.
     */
    private void sitPose() {
        this.body.xRot = -0.5f;
        this.leftLeg.xRot = -1.45f;
        this.rightLeg.xRot = -1.45f;
        this.leftLeg.y += 2.3f;
        this.rightLeg.y += 2.3f;
        this.leftLeg.z += 0.4f;
        this.rightLeg.z += 0.4f;
        this.leftArm.xRot = 0f;
        this.rightArm.xRot = 0f;
        this.head.xRot -= 0.15f;
    }
}
