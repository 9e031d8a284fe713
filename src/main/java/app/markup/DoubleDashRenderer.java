/*
 * Same mapping as DashRenderer except that gc.a_2 nodes are wrapped in writer.E("--") calls, so a
 * node built from two paired tildes comes back with two dashes on each side. gc.c_2 nodes still
 * get "~" on both sides, with the node itself handed to renderContext.e in between. c() returns a
 * fresh set of two class-to-handler entries whose anonymous handlers cast the node and reach the
 * private render methods through the static visit methods. The factory creates instances, and the
 * constructor keeps nothing.
 */
package app.markup;

import java.util.HashSet;
import java.util.Set;

import dd.a_2;

import mc.c_2;
import mc.g_2;

import nc.j_2;
import nc.k_2;
import nc.l_2;
import nc.m_2;

import wb.v0_2;

public class DoubleDashRenderer implements j_2 {

    public DoubleDashRenderer(a_2 context) {
    }

    @Override
    public Set c() {
        var list = new HashSet<m_2>();
        list.add(new m_2(gc.a_2.class, new c_2() {
            @Override
            public void b(v0_2 node, k_2 renderContext, g_2 writer) {

                c((gc.a_2) node, renderContext, writer);
            }

            // Reachable only through b, which casts the node first, so a node of another class
            // fails there with ClassCastException.
            public void c(gc.a_2 Node, k_2 renderContext, g_2 writer) {
                visitDoubleDashNode(DoubleDashRenderer.this, Node, renderContext, writer);
            }
        }));
        list.add(new m_2(gc.c_2.class, new c_2() {
            @Override
            public void b(v0_2 node, k_2 renderContext, g_2 writer) {
                c((gc.c_2) node, renderContext, writer);
            }

            public void c(gc.c_2 Node, k_2 renderContext, g_2 writer) {
                visitTildeNode(DoubleDashRenderer.this, Node, renderContext, writer);
            }

        }));
        return list;
    }

    public static void visitDoubleDashNode(DoubleDashRenderer renderer, gc.a_2 Node, k_2 renderContext, g_2 writer) {
        renderer.renderDoubleDash(Node, renderContext, writer);
    }

    public static void visitTildeNode(DoubleDashRenderer renderer, gc.c_2 Node, k_2 renderContext, g_2 writer) {
        renderer.renderTilde(Node, renderContext, writer);
    }

    private void renderDoubleDash(gc.a_2 Node, k_2 renderContext, g_2 writer) {
        writer.E("--");
        renderContext.e(Node);
        writer.E("--");
    }

    private void renderTilde(gc.c_2 Node, k_2 renderContext, g_2 writer) {
        writer.E("~");
        renderContext.e(Node);
        writer.E("~");
    }

    public static class DoubleDashRendererFactory implements l_2 {
        @Override
        public j_2 a(a_2 context) {
            return new DoubleDashRenderer(context);
        }
    }
}
