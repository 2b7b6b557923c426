package com.ixnotor.affiliates.list

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import coil.load
import com.ixnotor.affiliates.databinding.AffDialogClickMapBinding

/**
 * Shows where a click came from: a map tile around the click's coordinates, with its IP below.
 */
class ClickMapDialog(context: Context) : Dialog(context) {

    private val binding = AffDialogClickMapBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.btnClose.setOnClickListener { dismiss() }
    }

    fun setLocation(latitude: Double, longitude: Double) = apply {
        binding.image.load("https://staticmap.openstreetmap.de/staticmap.php?center=$latitude,$longitude&zoom=8&size=600x400&markers=$latitude,$longitude,red-pushpin")
    }

    fun setIp(ip: String?) = apply {
        binding.ip.text = ip
    }
}
