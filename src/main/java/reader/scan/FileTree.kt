/*
 * Chains folders as a singly linked list: root starts it, and each TreeNode holds one Folder and
 * links to the next.
 */
package reader.scan

import com.video.cotton.bean.novel.FileTxtBean

class  FileTree {
    var root: TreeNode? = null

    
    /**
     * Because it is inner, nodes are created through a FileTree instance.
     */
    inner class TreeNode {
        var folder: Folder? = null
        var next: TreeNode? = null
    }

    
    class Folder {
        private var name: String? = null
        var files: List<FileTxtBean>? = null
        var fileCount = 0

        
        fun getName(): String? {
            return name
        }

        
        fun setName(name: String?) {
            this.name = name
        }
    }
}
