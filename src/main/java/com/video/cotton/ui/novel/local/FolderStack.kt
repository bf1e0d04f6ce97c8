package com.video.cotton.ui.novel.local

import reader.scan.FileTree

/** Puts [folder] on top of the tree's chain of opened folders. */
fun FileTree.push(folder: FileTree.Folder) {
    val node = TreeNode()
    node.folder = folder
    node.next = root
    root = node
}

/** Takes the folder last pushed off the chain, or null when none is left. */
fun FileTree.pop(): FileTree.Folder? {
    val node = root ?: return null
    root = node.next
    return node.folder
}
