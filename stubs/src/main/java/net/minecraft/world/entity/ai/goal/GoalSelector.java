// Stand-in for Minecraft's GoalSelector: starts and stops goals as canUse changes; no priorities or flags.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final List<Goal> goals = new ArrayList<>();
    private final Set<Goal> running = new HashSet<>();

    /**
     * Priority is ignored here, unlike Minecraft, which orders goals by it.
     */
    public void addGoal(int priority, Goal goal) { goals.add(goal); }

    public void tick() {
        for (Goal goal : goals) {
            boolean use = goal.canUse();
            if (use && running.add(goal)) { goal.start(); } else if (!use && running.remove(goal)) { goal.stop(); }
        }
    }
}
